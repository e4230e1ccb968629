/*
 * Shows the locally stored reading history in a list and lets the user clear it. onCreate builds
 * the list and wires the back and clear buttons. It then observes the shelf view model's history
 * LiveData and asks the model to load from local storage. Every successful result goes through
 * showHistory, which fills the adapter and switches the empty text and the clear button. Clearing
 * runs the history repository's clear and then reloads through the same view model, so the list is
 * always redrawn by the same observer path.
 */
package com.fenrivel.novel.pages.library.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfViewModel;

import java.io.Serializable;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import lib.novel.base.event.EventParams;
import lib.novel.base.ui.dialog.CommonDialog;
import shared.app.base.data.resource.Resource;
import shared.app.biz.library.data.history.HistoryBookItem;
import shared.app.biz.library.data.history.repository.HistoryRepository;

/**
 * The whole reading history (opened from the shelf tab), newest first, through the shelf's view
 * model. The clear button empties the history after a confirmation.
 */
public class BookHistoryActivity extends AbsActivity {
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this activity and kept across
     * configuration changes; it is not the instance the shelf tab's page uses.
     */
    public BookShelfViewModel viewModel;
    public BookHistoryListAdapter adapter;
    public TextView emptyView;
    public View clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_history);
        Serializable enterFrom = getIntent().getSerializableExtra("enter_from");
        // The caller's "enter_from" extra becomes the parent of these report params only when it
        // is an EventParams; an absent extra or any other type gives a null parent.
        EventParams params = new EventParams("", "", "", enterFrom instanceof EventParams ? (EventParams) enterFrom : null);
        params.put("page_name", "read_history");
        adapter = new BookHistoryListAdapter(params);
        RecyclerView list = findViewById(R.id.rv_history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.tv_history_empty);
        clearButton = findViewById(R.id.tv_history_clear);
        findViewById(R.id.iv_history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClear();
            }
        });
        viewModel = new ViewModelProvider(this).get(BookShelfViewModel.class);
        // Only successful resources reach showHistory, so loading and error states leave the list
        // as it was.
        viewModel.getHistoryLiveData().observe(this, new Observer<Resource<List<HistoryBookItem>>>() {
            @Override
            public void onChanged(Resource<List<HistoryBookItem>> resource) {
                if (resource.isSuccess()) {
                    showHistory(resource.data);
                }
            }
        });
        viewModel.loadBookHistoryFromLocal();
    }

    public void showHistory(List<HistoryBookItem> items) {
        adapter.setDataList(items);
        // A null list counts as empty: the empty text shows and the clear button is disabled and
        // dimmed to 0.3 alpha, so confirmClear cannot be reached with nothing listed.
        boolean empty = items == null || items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        clearButton.setEnabled(!empty);
        clearButton.setAlpha(empty ? 0.3f : 1f);
    }

    public void confirmClear() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.history_clear_confirm);
        dialog.setCancelText(R.string.book_db_delete_deselect);
        // Only the confirm button is wired to clearHistory; no listener is given for the cancel
        // button.
        dialog.setConfirmText(R.string.history_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        dialog.show();
    }

    public void clearHistory() {
        // The clear runs on an IO thread and both callbacks run on the main thread. Success and
        // failure alike reload from local storage, so after a failed clear the list still matches
        // what is stored.
        HistoryRepository.COMPANION.getInstance().clearLocalHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        viewModel.loadBookHistoryFromLocal();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        viewModel.loadBookHistoryFromLocal();
                    }
                });
    }
}
