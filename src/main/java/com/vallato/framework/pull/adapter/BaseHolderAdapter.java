/*
 * The data list, the header views and the empty view together set the count and view type of each
 * adapter position. onCreateViewHolder chooses a holder by view type, and row holders are built by
 * reflection from the VH type argument. onBindViewHolder turns an adapter position into a data
 * index, wires row clicks and asks LoadMoreModule for the next page when the last row binds. Every
 * data change calls notifyDataSetChanged. The RecyclerView captured on attach supplies the context
 * for the loading dialog and the thread used to post load-more.
 */
package com.vallato.framework.pull.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.framework.pull.holder.BaseViewHolder;
import com.vallato.framework.pull.listener.OnItemClickListener;
import com.vallato.framework.pull.listener.OnLoadMoreListener;
import com.vallato.framework.ui.FrameworkFragmentActivity;
import com.vallato.framework.utils.IntentUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base adapter of the lists: rows of data inflated from getLayoutResId() into the holder class VH
 * named by the subclass, header views above them, an empty view shown instead of rows while data is
 * empty, a load-more module and row clicks. Positions given to initHolder, row clicks, getItem and
 * removeAt index data; adapter positions count the header views first.
 */
public abstract class BaseHolderAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 0x10000000;
    /**
     * View types are 0 for rows, 0x10000000 for the empty view and 0x20000000 plus the index for
     * headers. Each header therefore gets its own type, so onCreateViewHolder can find its view
     * again; for example, the second header is 0x20000001.
     */
    private static final int TYPE_HEADER = 0x20000000;

    /**
     * Never null, because setData replaces null with an empty list. The list is held as given, so
     * addData and remove change the caller's list, which must be mutable.
     */
    private List<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    /**
     * The setters keep at most one of emptyView and emptyLayoutId. An empty view given by id is
     * inflated once and then kept here.
     */
    private View emptyView;
    private int emptyLayoutId;
    /**
     * Set on attach. Before that, getContext is null and load-more calls its listener directly.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private final LoadMoreModule loadMoreModule = new LoadMoreModule();

    public abstract int getLayoutResId();

    public abstract void initHolder(VH holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setNewInstance(List<T> list) {
        setData(list);
    }

    public void setList(Collection<? extends T> list) {
        // The collection is copied, so later changes to the caller's collection do not reach the
        // adapter.
        setData(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        // position is a data index from 0 to the data size; header views are not counted.
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> list) {
        data.addAll(position, list);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes only the first equal item. Nothing happens when the item is absent.
        int index = data.indexOf(item);
        if (index >= 0) removeAt(index);
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        // A view that is already a header is ignored, so it never takes two rows.
        if (!headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        emptyLayoutId = 0;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        // Drops any earlier view so that onCreateViewHolder inflates the layout from the id.
        emptyView = null;
        emptyLayoutId = layoutResId;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return recyclerView == null ? null : recyclerView.getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    /**
     * Ends a page load: more tells whether another page can be loaded when the last row shows.
     */
    public void loadMoreComplete(boolean more) {
        // Clearing loading lets load() fire again the next time the last row binds. With more
        // false, nothing loads until a later call passes true.
        loadMoreModule.loading = false;
        loadMoreModule.more = more;
    }

    /**
     * Shows the loading dialog of the hosting FrameworkFragmentActivity.
     */
    public void showLoading() {
        // Does nothing before attach or when the context does not lead to a
        // FrameworkFragmentActivity.
        if (IntentUtils.INSTANCE.activity(getContext()) instanceof FrameworkFragmentActivity activity) activity.showLoading();
    }

    public void dismissLoading() {
        if (IntentUtils.INSTANCE.activity(getContext()) instanceof FrameworkFragmentActivity activity) activity.dismissLoading();
    }

    private boolean showEmpty() {
        // Both empty data and a configured empty view are needed. Without an empty view, empty
        // data shows only the headers.
        return data.isEmpty() && (emptyView != null || emptyLayoutId != 0);
    }

    /**
     * Header views and the empty view take a whole row of a grid.
     */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) != TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count is the headers plus either the single empty row or all data rows. For example,
        // 2 headers and 5 items give 7, and 2 headers with no data but an empty view give 3.
        return headers.size() + (showEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER + position;
        // Past the headers, a position is the empty row when showEmpty holds, otherwise a data
        // row.
        return showEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types are the largest, so they are tested first; subtracting the base gives the
        // header's index.
        if (viewType >= TYPE_HEADER) {
            return (VH) new BaseViewHolder(detached(headers.get(viewType - TYPE_HEADER), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (viewType == TYPE_EMPTY) {
            if (emptyView == null) {
                // Inflated against the parent for its layout params but not attached, and kept so
                // later holders reuse it.
                emptyView = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            }
            // Match-parent height makes the empty view fill the list, while headers only wrap
            // their content.
            return (VH) new BaseViewHolder(detached(emptyView, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
    }

    private View detached(View view, int height) {
        // One header or empty View object is reused for every holder of its type. It is first
        // removed from any earlier parent, because adding a view that still has a parent throws.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        // Params are set only when missing, so params from inflation or from the caller are kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return view;
    }

    /**
     * Builds the VH named in the subclass's type arguments, passing this adapter first when it is
     * an inner class.
     */
    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        Class<?> holderClass = holderClass();
        // When no type argument is a BaseViewHolder, a plain BaseViewHolder is used.
        if (holderClass == null) return (VH) new BaseViewHolder(view);
        try {
            Constructor<?> constructor;
            Object holder;
            // A non-static inner class's constructor takes the enclosing instance first. This
            // adapter is passed as that instance, which fits when the holder is declared inside
            // the adapter subclass.
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                // Allows private constructors.
                constructor.setAccessible(true);
                holder = constructor.newInstance(this, view);
            } else {
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(view);
            }
            return (VH) holder;
        } catch (ReflectiveOperationException e) {
            // A holder without a matching (View) constructor fails here, at creation.
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> holderClass() {
        // Walks up from the concrete class, so a deeper subclass still finds the VH named by
        // whichever ancestor declares it.
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // A generic holder such as Holder<X> is reduced to its raw class.
                if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
                // The first argument assignable to BaseViewHolder is taken, so VH is found in
                // either position unless T is also a holder type.
                if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Header and empty rows need no binding.
        if (getItemViewType(position) != TYPE_ITEM) return;
        // With 2 headers, adapter position 5 is data index 3.
        int index = position - headers.size();
        if (onItemClickListener != null) {
            // The click reads the holder's current position, so a row shifted after binding
            // reports its current index. A row bound while no listener was set gets no click
            // handler.
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                // NO_POSITION occurs while the row is being removed; such clicks are dropped.
                if (p != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, p - headers.size());
                }
            });
        }
        initHolder(holder, data.get(index), index);
        // Binding the last data row is what requests the next page.
        if (index == data.size() - 1) loadMoreModule.load();
    }

    /**
     * Load-more of the list: its listener is called once the last row is shown while another page
     * can be loaded, then not again until loadMoreComplete.
     */
    public final class LoadMoreModule {
        private OnLoadMoreListener listener;
        /**
         * Starts false, so nothing loads until loadMoreComplete(true).
         */
        private boolean more;
        private boolean loading;

        public void setOnLoadMoreListener(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        private void load() {
            if (listener == null || !more || loading) return;
            // Set before the listener runs, so a rebind of the last row meanwhile does not fire it
            // again.
            loading = true;
            OnLoadMoreListener l = listener;
            // Posted because a listener that changes data would notify the adapter during binding,
            // which RecyclerView rejects. Before attach, the listener is called at once.
            if (recyclerView != null) recyclerView.post(l::onLoadMore);
            else l.onLoadMore();
        }
    }
}
