/*
 * The explorer's preview: opens the document in a session and shows its pages side by side (the
 * document SDK's placeholder pages), reports the visible page, opens the editor at a tapped page,
 * and reports a document that can't be opened.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.SODocSession;

/**
 * Shows one list item per page of the open document; the item count comes from the session's
 * document, so it is 0 whenever no open session is held.
 */
class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /** Error code reported when the document can't be opened. */
    static final int ERROR_OPEN = 1;

    public interface SessionListener
    {
        void onOpen(SODocSession session, int startPage);
    }

    public interface PageListener
    {
        void onPageChanged(int pageNo, int lastPageNo, int pageCount);
    }

    public interface ErrorListener
    {
        void onClose();

        void onError(int errorCode, int errorDetail);
    }

    /**
     * Used only to read its layout manager for the visible positions.
     */
    private final RecyclerView view;
    private final SessionListener sessionListener;
    private final PageListener pageListener;
    private final ErrorListener errorListener;
    private SODocSession session;
    /**
     * True after stop or close. It blocks page reports, and it stops close from aborting a session
     * that has been handed on.
     */
    private boolean stopped = false;

    PreviewAdapter(RecyclerView view, SessionListener sessionListener, PageListener pageListener, ErrorListener errorListener)
    {
        this.view = view;
        this.sessionListener = sessionListener;
        this.pageListener = pageListener;
        this.errorListener = errorListener;
    }

    public void open(Activity activity, String path)
    {
        // Ends any earlier session first, then clears stopped so the new one reports.
        close();
        stopped = false;
        session = new SODocSession(activity, null);
        session.open(path);
        // On failure the session is kept but not open, so the page count stays 0 and only the
        // error is reported.
        if (!session.isOpen()) {
            errorListener.onError(ERROR_OPEN, 0);
            return;
        }
        notifyDataSetChanged();
        // Sends the first report. Before layout both visible positions are -1 and are clamped to
        // 0, so the report is page 1 of 1, with the full page count.
        onScroll();
    }

    public boolean isOpen()
    {
        return session != null && session.isOpen();
    }

    public SODocSession getSession()
    {
        return session;
    }

    public SODoc getPrintTarget()
    {
        return session != null ? session.getDoc() : null;
    }

    private int pageCount()
    {
        // 0 both with no session and with one that failed to open, so the list stays empty.
        return isOpen() ? session.getDoc().getNumPages() : 0;
    }

    public int getCurrentPosition()
    {
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm instanceof LinearLayoutManager)
            return Math.max(0, ((LinearLayoutManager) lm).findFirstVisibleItemPosition());
        return 0;
    }

    /** Reports the first and last visible pages (1-based). */
    public void onScroll()
    {
        if (stopped || !isOpen())
            return;
        int first = getCurrentPosition();
        int last = first;
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        if (lm instanceof LinearLayoutManager)
            last = Math.max(first, ((LinearLayoutManager) lm).findLastVisibleItemPosition());
        pageListener.onPageChanged(first + 1, last + 1, pageCount());
    }

    public void refresh()
    {
        notifyDataSetChanged();
    }

    /** Stops reporting; the session stays open for whoever takes it on. */
    public void stop()
    {
        // Call this before close when the session has been handed over. close then drops its
        // reference without aborting the session.
        stopped = true;
    }

    public void close()
    {
        // Aborts only a session this adapter still owns.
        if (session != null && !stopped)
            session.abort();
        stopped = true;
        // With no session, isOpen is false and getItemCount is 0, so the update below empties the
        // list.
        session = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TextView page = new TextView(parent.getContext());
        // If the parent has no height yet, this is MATCH_PARENT, which is negative; the page then
        // gets width 300. Otherwise the width is three quarters of the height, for example 800
        // gives 600.
        int h = parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        page.setLayoutParams(new RecyclerView.LayoutParams(h > 0 ? h * 3 / 4 : 300, h));
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.DKGRAY);
        page.setGravity(Gravity.CENTER);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(page) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TextView page = (TextView) holder.itemView;
        // Labels are 1-based; position 0 shows "1".
        page.setText(String.valueOf(position + 1));
        // Captures the 0-based position at bind time and passes it as startPage.
        page.setOnClickListener(v -> {
            // A tap after close, or after a failed open, does nothing.
            if (isOpen())
                sessionListener.onOpen(session, position);
        });
    }

    @Override
    public int getItemCount()
    {
        // Follows pageCount, so the list changes only when notifyDataSetChanged is called after
        // open, close or refresh.
        return pageCount();
    }
}
