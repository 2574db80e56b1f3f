/*
 * Inclusive int range on IntProgression, compared by first and last only, with step ignored. Every
 * empty range, where first is greater than last, equals every other empty range and hashes to -1.
 */
package util.range;

public final class IntRange extends IntProgression {
   /**
    * 1..0 is empty because 1 > 0.
    */
   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int from, int to, int step) {
      super(from, to, step);
   }

   public boolean equals(Object other) {
      if (other instanceof IntRange) {
         // Example: 5..2 equals 1..0 because both are empty, while 1..3 and 1..4 differ on last.
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            IntProgression progression = (IntProgression)other;
            if (this.first != progression.first) {
               return false;
            }

            if (this.last != progression.last) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.isEmpty() ? -1 : this.first * 31 + this.last;
   }

   public boolean isEmpty() {
      return this.first > this.last;
   }

   public String toString() {
      return "" + this.first + ".." + this.last;
   }
}
