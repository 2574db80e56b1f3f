/*
 * Walks an int arithmetic progression from first toward last by step, including last, and yields
 * boxed Integer values.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
   public final int step;
   public boolean hasNext;
   public final int end;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.end = last;
      boolean hasElements = false;
      // The progression is empty when the step points away from last. For example, first 5, last
      // 1, step 1 yields nothing.
      if (step > 0 ? first <= last : first >= last) {
         hasElements = true;
      }

      this.hasNext = hasElements;
      this.next = !hasElements ? last : first;
   }

   public final boolean hasNext() {
      return this.hasNext;
   }

   public final Object next() {
      int value = this.next;
      // Iteration ends only when the value exactly equals end, so last must be a value the
      // progression reaches. For example, 1 to 7 by 3 yields 1, 4, 7.
      if (value == this.end) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
