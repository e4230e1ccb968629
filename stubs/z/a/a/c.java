// Stand-in for the list adapter library the chat SDK uses (MultiType, shrunk names): the delegate
// that makes (b) and binds (a) the row of one item type.
package z.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class c<T, VH extends RecyclerView.ViewHolder> {
    public abstract VH b(LayoutInflater inflater, ViewGroup parent);

    public abstract void a(VH holder, T item);
}
