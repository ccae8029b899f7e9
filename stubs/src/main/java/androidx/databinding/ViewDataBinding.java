/*
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served here): the base of the generated binding classes. It maps the views of a laid-out
 * binding layout by their tags ("layout/<name>_0", "binding_<n>") and ids, binds included layouts,
 * schedules executeBindings on the main thread after a change, and observes LiveData fields for
 * the lifecycle owner.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Only LiveData fields can be observed here, and the registrations hold the binding strongly; the
 * runtime's ViewDataBinding also registers Observable, ObservableList and ObservableMap fields and
 * keeps its listeners in weak references to the binding.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

  /** The id of the tag that holds a root view's binding: the id resource named "dataBinding". */
  private static int sDataBindingId;

  private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          final ViewDataBinding binding = getBinding(v);
          binding.mRebindRunnable.run();
          v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      };

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        // wait until the root is attached again
        mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        return;
      }
      executePendingBindings();
    }
  };

  private boolean mPendingRebind = false;
  private final LiveDataListener[] mLocalFieldObservers;
  private final View mRoot;
  private boolean mIsExecutingPendingBindings;
  private final Handler mUIThreadHandler;
  protected final DataBindingComponent mBindingComponent;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private OnStartListener mOnStartListener;
  private boolean mInLiveDataRegisterObserver;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    mBindingComponent = bindingComponent;
    mLocalFieldObservers = new LiveDataListener[localFieldCount];
    mRoot = root;
    if (Looper.myLooper() == null) {
      throw new IllegalStateException("DataBinding must be created in view's UI Thread");
    }
    // Rebinds are posted to a Handler on the main looper here, whereas the runtime schedules them
    // as Choreographer frame callbacks where that class exists and otherwise on a Handler for the
    // creating thread's looper.
    mUIThreadHandler = new Handler(Looper.getMainLooper());
  }

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) {
      return null;
    }
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must"
          + " be an instance of DataBindingComponent. See"
          + " https://issuetracker.google.com/issues/116541301 for details of why this"
          + " parameter is not defined as DataBindingComponent");
    }
    return (DataBindingComponent) bindingComponent;
  }

  private static int dataBindingId(View view) {
    // The tag key is looked up by name in the app's resources on first use, unlike the runtime,
    // which uses its own R.id.dataBinding; getIdentifier gives 0 when the app defines no such id,
    // and then this lookup runs again on each call.
    if (sDataBindingId == 0) {
      sDataBindingId = view.getResources().getIdentifier("dataBinding", "id",
          view.getContext().getPackageName());
    }
    return sDataBindingId;
  }

  protected void setRootTag(View view) {
    view.setTag(dataBindingId(view), this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      view.setTag(dataBindingId(view), this);
    }
  }

  static ViewDataBinding getBinding(View v) {
    if (v != null) {
      return (ViewDataBinding) v.getTag(dataBindingId(v));
    }
    return null;
  }

  /**
   * Sets the LifecycleOwner that the LiveData in this binding are observed with; without one,
   * LiveData are not observed and their updates do not reach the UI.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (LiveDataListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Invalidates all binding expressions and requests a new rebind. */
  public abstract void invalidateAll();

  /** Returns whether the UI needs to be refreshed to represent the current data. */
  public abstract boolean hasPendingBindings();

  /** Called when a registered observable field changes; returns whether a rebind is needed. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Applies the pending changes to the views. */
  protected abstract void executeBindings();

  /** Evaluates the pending bindings now, instead of on the next frame. */
  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    // The runtime lets OnRebindCallback listeners see or cancel a rebind around executeBindings;
    // no such callbacks exist here.
    mIsExecutingPendingBindings = true;
    executeBindings();
    mIsExecutingPendingBindings = false;
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
    } else {
      final LifecycleOwner owner = this.mLifecycleOwner;
      if (owner != null) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (!state.isAtLeast(Lifecycle.State.STARTED)) {
          return; // wait until the lifecycle owner is started
        }
      }
      synchronized (this) {
        if (mPendingRebind) {
          return;
        }
        mPendingRebind = true;
      }
      mUIThreadHandler.post(mRebindRunnable);
    }
  }

  private void handleFieldChange(int mLocalFieldId, Object object, int fieldId) {
    if (mInLiveDataRegisterObserver) {
      // the observer is notified once when it is registered: the binding already has the value
      return;
    }
    boolean result = onFieldChange(mLocalFieldId, object, fieldId);
    if (result) {
      requestRebind();
    }
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    mInLiveDataRegisterObserver = true;
    try {
      if (observable == null) {
        return unregisterFrom(localFieldId);
      }
      LiveDataListener listener = mLocalFieldObservers[localFieldId];
      if (listener == null) {
        registerTo(localFieldId, observable);
        return true;
      }
      if (listener.mLiveData == observable) {
        return false; // nothing to do, same object
      }
      unregisterFrom(localFieldId);
      registerTo(localFieldId, observable);
      return true;
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  protected boolean unregisterFrom(int localFieldId) {
    LiveDataListener listener = mLocalFieldObservers[localFieldId];
    if (listener != null) {
      mLocalFieldObservers[localFieldId] = null;
      return listener.unregister();
    }
    return false;
  }

  private void registerTo(int localFieldId, LiveData<?> observable) {
    LiveDataListener listener = new LiveDataListener(this, localFieldId);
    mLocalFieldObservers[localFieldId] = listener;
    listener.setLifecycleOwner(mLifecycleOwner);
    listener.setTarget(observable);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  /**
   * Walks the view hierarchy under the root and returns the views and included bindings in the
   * order of their binding index: a root tagged "layout/..._0" has index 0, a view tagged
   * "binding_N" index N, a view whose id viewsWithIds lists the index given there.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    final int indexInIncludes;
    final ViewDataBinding existingBinding = getBinding(view);
    if (existingBinding != null) {
      return;
    }
    Object objTag = view.getTag();
    final String tag = (objTag instanceof String) ? (String) objTag : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      final int underscoreIndex = tag.lastIndexOf('_');
      if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
        final int index = parseTagInt(tag, underscoreIndex + 1);
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = includes == null ? -1 : index;
        isBound = true;
      } else {
        indexInIncludes = -1;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
      if (bindings[tagIndex] == null) {
        bindings[tagIndex] = view;
      }
      isBound = true;
      indexInIncludes = includes == null ? -1 : tagIndex;
    } else {
      // not a bound view
      indexInIncludes = -1;
    }
    if (!isBound) {
      final int id = view.getId();
      if (id > 0) {
        int index;
        if (viewsWithIds != null && (index = viewsWithIds.get(id, -1)) >= 0
            && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }

    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      final int count = viewGroup.getChildCount();
      int minInclude = 0;
      for (int i = 0; i < count; i++) {
        final View child = viewGroup.getChildAt(i);
        boolean isInclude = false;
        if (indexInIncludes >= 0 && child.getTag() instanceof String) {
          String childTag = (String) child.getTag();
          if (childTag.endsWith("_0") && childTag.startsWith("layout")
              && childTag.indexOf('/') > 0) {
            // this could be an include: test it against the expected includes
            int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
            if (includeIndex >= 0) {
              isInclude = true;
              minInclude = includeIndex + 1;
              final int index = includes.indexes[indexInIncludes][includeIndex];
              final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
              bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            }
          }
        }
        if (!isInclude) {
          mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
      }
    }
  }

  private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included,
      int includedIndex) {
    final int slashIndex = tag.indexOf('/');
    final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);
    final String[] layouts = included.layouts[includedIndex];
    for (int i = minInclude; i < layouts.length; i++) {
      if (TextUtils.equals(layoutName, layouts[i])) {
        return i;
      }
    }
    return -1;
  }

  private static boolean isNumeric(String tag, int startIndex) {
    int length = tag.length();
    if (length == startIndex) {
      return false; // no numerals
    }
    for (int i = startIndex; i < length; i++) {
      if (!Character.isDigit(tag.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private static int parseTagInt(String str, int startIndex) {
    final int end = str.length();
    int val = 0;
    for (int i = startIndex; i < end; i++) {
      val *= 10;
      val += str.charAt(i) - '0';
    }
    return val;
  }

  /** The layouts included into a binding layout, by the index of the view that holds them. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Observes one LiveData field for the binding while the lifecycle owner is set. */
  private static class LiveDataListener implements Observer<Object> {
    private final ViewDataBinding mBinding;
    private final int mLocalFieldId;
    private LiveData<?> mLiveData;
    /**
     * The owner is held strongly here; the runtime's listener keeps it in a weak reference.
     */
    private LifecycleOwner mLifecycleOwner;

    LiveDataListener(ViewDataBinding binding, int localFieldId) {
      mBinding = binding;
      mLocalFieldId = localFieldId;
    }

    void setTarget(LiveData<?> target) {
      mLiveData = target;
      if (mLifecycleOwner != null) {
        target.observe(mLifecycleOwner, this);
      }
    }

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      if (mLiveData != null) {
        mLiveData.removeObserver(this);
        if (lifecycleOwner != null) {
          mLiveData.observe(lifecycleOwner, this);
        }
      }
      mLifecycleOwner = lifecycleOwner;
    }

    boolean unregister() {
      if (mLiveData == null) {
        return false;
      }
      mLiveData.removeObserver(this);
      mLiveData = null;
      return true;
    }

    @Override
    public void onChanged(Object o) {
      mBinding.handleFieldChange(mLocalFieldId, mLiveData, 0);
    }
  }

  /** Runs the pending bindings when the lifecycle owner starts. */
  private static class OnStartListener implements LifecycleEventObserver {
    /**
     * Holds the binding strongly, where the runtime's OnStartListener keeps a weak reference to
     * it.
     */
    private final ViewDataBinding mBinding;

    OnStartListener(ViewDataBinding binding) {
      mBinding = binding;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_START) {
        mBinding.executePendingBindings();
      }
    }
  }
}
