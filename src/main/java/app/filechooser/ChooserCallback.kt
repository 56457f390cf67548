package app.filechooser

/** A pending file-chooser answer; it holds nothing of its own. */
class ChooserCallback
