package settings

/** Stands in for a library's default settings object (no members are used). */
class DefaultSettings
