/*
 * Stores ints in a primitive array while exposing List<Integer>; the boxed get, set, add and
 * remove forward to int methods that work on the array directly. A full array grows to about one
 * and a half times its size, removals shift later elements left, and structural changes increment
 * modCount. Every write calls ensureIsMutable before touching any state.
 */
package com.google.protobuf;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Growable list of primitive ints. Only the first size slots of array are elements; slots from size
 * upward are spare capacity and are never read.
 */
final class IntArrayList extends AbstractProtobufList<Integer> implements Internal.IntList, RandomAccess, PrimitiveNonBoxingCollection {
  private static final IntArrayList EMPTY_LIST;
  static {
    IntArrayList arr = new IntArrayList(new int[0], 0);
    EMPTY_LIST = arr;
    arr.makeImmutable();
  }

  private int[] array;

  private int size;

  /**
   * Keeps the given array without copying it; size must not exceed its length, since only slots
   * below size are read.
   */
  private IntArrayList(int[] array, int size) {
    this.array = array;
    this.size = size;
  }

  IntArrayList() {
    // Default capacity of 10 slots, so the first growth happens on the eleventh append.
    this(new int[10], 0);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail [toIndex, size) down onto fromIndex; for size 5 and range [1, 3) it copies 2
    // values from index 3 to index 1 and size becomes 3. A negative fromIndex or a toIndex above
    // size makes arraycopy throw before size changes.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntArrayList)) {
      return super.equals(o);
    }
    IntArrayList other = (IntArrayList) o;
    if (size != other.size) {
      return false;
    }

    // Only the first size slots are compared, so lists with equal contents but different
    // capacities are equal.
    final int[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Follows the List hashCode rule, since an Integer hashes to its own value; [1, 2] gives 31
      // * (31 + 1) + 2 = 994, and an empty list gives 1.
      result = (31 * result) + array[i];
    }
    return result;
  }

  @Override
  public Internal.IntList mutableCopyWithCapacity(int n) {
    // The new capacity n must hold every current element. Only the first size values are carried
    // over.
    if (n < size) {

      throw new IllegalArgumentException();
    }

    // Arrays.copyOf zero-fills slots past the old length or truncates, but never below size
    // because of the check above.
    return new IntArrayList(Arrays.copyOf(array, n), size);
  }

  public void addInt(int element) {
    ensureIsMutable();

    if (size == array.length) {
      // A full list of 10 gets 16 slots; a zero-capacity list gets 1.
      final int length = (size * 3 / 2) + 1;
      final int[] arr = new int[length];

      System.arraycopy(array, 0, arr, 0, size);
      array = arr;
    }

    array[size++] = element;
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  @Override
  public boolean add(Integer element) {

    // Unboxing a null element throws NullPointerException before anything is added.
    addInt(element);
    return true;
  }

  public int setInt(int index, int element) {
    ensureIsMutable();
    ensureIndexInRange(index);
    int previousValue = array[index];
    array[index] = element;
    return previousValue;
  }

  @Override
  public Integer set(int index, Integer element) {
    return setInt(index, element);
  }

  public int getInt(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Integer remove(int index) {
    ensureIsMutable();
    ensureIndexInRange(index);
    int value = array[index];

    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public void add(int index, Integer element) {
    addInt(index, element);
  }

  private void addInt(int position, int element) {
    ensureIsMutable();

    // position == size is allowed and appends at the end.
    if (position < 0 || position > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(position));
    }

    if (size < array.length) {
      // There is spare room, so the tail shifts right by one in place; arraycopy handles the
      // overlap.
      System.arraycopy(array, position, array, position + 1, size - position);
    } else {
      // The array is full, so the elements are copied into a larger array in two pieces, leaving a
      // gap at position: with size 10 and position 4, the new array has 16 slots, 0..3 stay and
      // 4..9 land at 5..10.
      int length = (size * 3 / 2) + 1;
      int[] arry = new int[length];

      System.arraycopy(array, 0, arry, 0, position);
      System.arraycopy(this.array, position, arry, position + 1, this.size - position);
      array = arry;
    }

    array[position] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();

    Internal.checkNotNull(collection);

    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }

    IntArrayList another = (IntArrayList) collection;
    int newSize = another.size;
    if (newSize == 0) {
      return false;
    }

    // the combined size must still fit in an int
    if (Integer.MAX_VALUE - size < newSize) {
      throw new OutOfMemoryError();
    }

    int newLargeLength = size + newSize;
    if (newLargeLength > array.length) {
        // Grows to exactly the combined length with no headroom. If collection is this list,
        // another.array now names the grown array while another.size is still the old size, so the
        // original elements are appended once.
        array = Arrays.copyOf(array, newLargeLength);
    }

    System.arraycopy(another.array, 0, array, size, another.size);
    size = newLargeLength;
    modCount++;
    return true;
  }

  @Override
  public boolean remove(Object o) {
    ensureIsMutable();
    for (int i = 0; i < size; i++) {
      // o.equals receives a boxed Integer, so only an Integer of the same value matches, and a
      // null o throws NullPointerException once the list has an element.
      if (o.equals(array[i])) {

        System.arraycopy(array, i + 1, array, i, size - i - 1);
        size--;
        modCount++;
        return true;
      }
    }
    return false;
  }

  private void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }
  }

  private String makeOutOfBoundsExceptionMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
