package timing

/** Stands in for a library clock contract of which no member is used. */
interface ClockSource
