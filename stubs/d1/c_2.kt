// Stand-in for Media3's cue group: `B` is the empty group at time zero.
package d1

class c_2(val cues: List<Any>, val presentationTimeUs: Long) {
    companion object {
        val B = c_2(emptyList(), 0)
    }
}
