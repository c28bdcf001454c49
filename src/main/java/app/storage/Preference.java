/*
 * A readable and writable slot for a single stored value of one type.
 */
package app.storage;

public interface Preference<ValueT> {
  ValueT getValue();
  void setValue(ValueT value);
}
