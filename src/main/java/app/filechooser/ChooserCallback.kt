package app.filechooser

/** A pending file-chooser answer; its members come with the uploads job. */
class ChooserCallback
