package logging

import java.util.logging.Level

/** Stands in for a library logger contract. */
interface Logger {
  fun log(level: Level, message: String)
  fun log(level: Level, message: String, throwable: Throwable)
}
