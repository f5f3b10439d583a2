package task

/** A file the system download manager fetches for the app, kept under its download id. */
class DownloadTask
