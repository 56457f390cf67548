// Stand-in for a library's request stage and its result, as one shared lambda names them (not served here): only the members this app calls, under the names it uses.
package pipeline

class PipelineStage
class StageResult
