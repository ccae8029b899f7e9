/*
 * Stand-in for the data binding runtime's BaseObservable (androidx.databinding:databinding-runtime
 * is not served here): keeps the property-change callbacks and notifies them.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
  private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (this) {
      if (!mCallbacks.contains(callback)) {
        mCallbacks.add(callback);
      }
    }
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (this) {
      mCallbacks.remove(callback);
    }
  }

  /** Notifies listeners that all properties of this instance have changed. */
  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  /** Notifies listeners that the property with the given BR id has changed. */
  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> callbacks;
    synchronized (this) {
      callbacks = new ArrayList<>(mCallbacks);
    }
    for (OnPropertyChangedCallback callback : callbacks) {
      callback.onPropertyChanged(this, fieldId);
    }
  }
}
