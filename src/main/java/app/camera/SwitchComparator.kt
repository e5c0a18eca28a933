/*
 * Packs many unrelated orderings into one Comparator: kind picks which ordering compare applies
 * and which types it casts both arguments to. Kinds 8 and 11, and the score parts of 23 and 24,
 * swap the arguments so that larger values sort first. Kind 15 creates more instances of this
 * class with kinds 17 to 22 as helpers. Any kind without its own branch falls through to the File
 * ordering at the end.
 */
package app.camera

import android.util.Size

import cameraimpl.ConfigOption
import candidates.Candidate
import choices.Choice
import comparisons.KeyComparisons
import entries.EntryHolder
import levels.LevelItem
import ordering.ComparisonSteps
import positions.PositionedItem
import positions.TimedItem
import ranking.RankedKey
import scoring.ScoredItem
import tracks.ComparableTrackRating
import tracks.TrackRating
import tracks.TrackScore
import weights.WeightedItem

import java.io.File
import java.util.Collections

import kotlin.math.sign

class SwitchComparator(val kind: Int) : Comparator<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun compare(o1: Any, o2: Any): Int {
    when (kind) {
      0 -> {
        val c1 = o1 as Size
        val c2 = o2 as Size
        // Areas are multiplied as Long so large sizes cannot overflow Int; sign maps the
        // difference to -1, 0 or 1, e.g. 1920x1080 against 1280x720 gives 1.
        return (c1.width.toLong() * c1.height - c2.width.toLong() * c2.height).sign
      }
      1 -> {
        val i1 = o1 as ConfigOption
        val i2 = o2 as ConfigOption
        return i1.id.compareTo(i2.id)
      }
      2 -> {
        val n1 = o1 as androidx.compose.ui.node.a_2
        val n2 = o2 as androidx.compose.ui.node.a_2
        // Ordered by I() first, with G() breaking ties.
        return if (n1.I() == n2.I()) {
          compareValues(n1.G(), n2.G())
        } else {
          n1.I().compareTo(n2.I())
        }
      }
      3 -> {
        val x1 = o1 as Pair<*, *>
        val x2 = o2 as Pair<*, *>
        // Orders pairs by the span second minus first: (2, 5) against (1, 10) gives 3 - 9 = -6, so
        // the narrower span comes first.
        return (x1.second as Number).toInt() - (x1.first as Number).toInt() -
          ((x2.second as Number).toInt() - (x2.first as Number).toInt())
      }
      4 -> {
        val src1 = o1 as ByteArray
        val src2 = o2 as ByteArray
        // Shorter arrays sort first; arrays of equal length compare byte by byte as signed values,
        // so -1 sorts before 1.
        if (src1.size == src2.size) {
          for (index in src1.indices) {
            val item1 = src1[index]
            val item2 = src2[index]

            if (item1 != item2) {
              return item1 - item2
            }
          }
          return 0
        }
        return src1.size - src2.size
      }
      6 -> {
        val a = o1 as RankedKey
        val b = o2 as RankedKey

        // Compare by rank.
        var r = a.rank.compareTo(b.rank)
        if (r == 0) {
          // Compare by key.
          r = a.key.compareTo(b.key)
        }

        return r
      }
      7 -> {
        val a = o1 as EntryHolder
        val b = o2 as EntryHolder
        return KeyComparisons.compareKeys(a.entry.sortKey, b.entry.sortKey)
      }
      8 -> {
        // Arguments are swapped, so heavier weights sort first.
        return (o2 as WeightedItem).weight.compareTo((o1 as WeightedItem).weight)
      }
      9 -> {
        return (o1 as PositionedItem).position.index.compareTo((o2 as PositionedItem).position.index)
      }
      10 -> {
        return (o1 as TimedItem).timestamp.compareTo((o2 as TimedItem).timestamp)
      }
      11 -> {
        return (o2 as LevelItem).level - (o1 as LevelItem).level
      }
      12 -> {
        val l1 = o1 as List<TrackRating>
        val l2 = o2 as List<TrackRating>
        // Only the first rating of each list is compared; an empty list throws
        // IndexOutOfBoundsException.
        return l1[0].compareWith(l2[0])
      }
      13 -> {
        val c1 = o1 as Int
        val c2 = o2 as Int
        // -1 marks an unset value, which sorts first.
        return if (c1 == -1) {
          // Sorting [5, -1, 2] gives [-1, 2, 5].
          if (c2 == -1) 0 else -1
        } else {
          if (c2 == -1) 1 else c1 - c2
        }
      }
      14 -> {
        // Every pair is equal, so a stable sort leaves the input order unchanged.
        return 0
      }
      15 -> {
        val l1 = o1 as List<TrackScore>
        val l2 = o2 as List<TrackScore>
        // Compares the best score in each list, then the list sizes, then the most preferred entry
        // of each by preference. Kinds 17 to 19 behave alike here, and so do kinds 20 to 22.
        return ComparisonSteps.fromResult(
          SwitchComparator(19).compare(
            Collections.max(l1, SwitchComparator(17)),
            Collections.max(l2, SwitchComparator(18))
          )
        )
          .thenCompare(l1.size, l2.size)
          .thenCompare(
            Collections.max(l1, SwitchComparator(20)),
            Collections.max(l2, SwitchComparator(21)),
            SwitchComparator(22)
          )
          .result()
      }
      16 -> {
        val l1 = o1 as List<ComparableTrackRating>
        val l2 = o2 as List<ComparableTrackRating>
        // Each list's maximum by natural order is compared; an empty list makes Collections.max
        // throw NoSuchElementException.
        return Collections.max(l1).compareWith(Collections.max(l2))
      }
      17,18,19 -> {
        return TrackScore.compareByScore(o1 as TrackScore, o2 as TrackScore)
      }
      20,21,22 -> {
        return TrackScore.compareByPreference(o1 as TrackScore, o2 as TrackScore)
      }
      23 -> {
        // secondaryScore big -> small.
        var r = (o2 as ScoredItem).secondaryScore.compareTo((o1 as ScoredItem).secondaryScore)
        if (r == 0) {
          // name small -> big.
          r = (o1 as ScoredItem).name.compareTo((o2 as ScoredItem).name)
          if (r == 0) {
            // label small -> big.
            r = (o1 as ScoredItem).label.compareTo((o2 as ScoredItem).label)
          }
        }
        return r
      }
      24 -> {
        // primaryScore big -> small.
        var r = (o2 as ScoredItem).primaryScore.compareTo((o1 as ScoredItem).primaryScore)
        if (r == 0) {
          // name big -> small.
          r = (o2 as ScoredItem).name.compareTo((o1 as ScoredItem).name)
          if (r == 0) {
            // label big -> small.
            r = (o2 as ScoredItem).label.compareTo((o1 as ScoredItem).label)
          }
        }
        return r
      }
      25 -> {
        val r1 = ( o1 as Candidate )
        val r2 = ( o2 as Candidate )
        // Lower priority values sort first.
        return r1.priority - r2.priority
      }
      26 -> {
        val candidateType1 = ( o1 as Candidate )
        val candidateType2 = ( o2 as Candidate )
        return candidateType1.score.compareTo(candidateType2.score)
      }
      27 -> {
        val c1 = o1 as Choice
        val c2 = o2 as Choice

        // Preferred choices sort first.
        if (c1.isPreferred() && !c2.isPreferred()) return -1
        if (c2.isPreferred() && !c1.isPreferred()) return 1
        // When both choices or neither are preferred, details().order() decides.
        return c1.details().order().compareTo(c2.details().order())
      }
      else -> {
        // Kind 5 and every other unlisted kind arrive here, with files ordered oldest modification
        // time first.
        val f1 = o1 as File
        val f2 = o2 as File
        return f1.lastModified().compareTo(f2.lastModified())
      }
    }
  }
}
