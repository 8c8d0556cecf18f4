/*
 * Looks up the three views of a MessageChildAdapter.ViewHolder in the source through the
 * ViewFinder and assigns them to the holder's fields; unbind sets those fields back to null. Every
 * lookup is required, and the string passed with each one names the field being filled.
 */
package com.quadaren.smartpay.adapter.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class MessageChildHolderBinder<T extends MessageChildAdapter.ViewHolder> implements Unbinder {

    protected T target;

    public MessageChildHolderBinder(T target, ViewFinder finder, Object source) {
        this.target = target;

        target.iv_icon = finder.findRequiredViewAsType(source, R.id.ivIcon, "field 'iv_icon'", ImageView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
        target.tv_message = finder.findRequiredViewAsType(source, R.id.tvMessage, "field 'tv_message'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once: target is set to null at the end, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iv_icon = null;
        target.tv_title = null;
        target.tv_message = null;

        this.target = null;
    }
}
