/*
 * Wraps an InputConnection so that content committed by an input method goes first to the
 * listener's target as a clip payload. The InputContentInfo is held inside two nested
 * ConnectionCallback objects and is read back each time through cb.value.value. When flag value 1
 * is set, read permission is requested and the info is stored in a copy of the extras. The clip is
 * then built by one of two builders depending on the API level and passed to
 * ContentCommits.commit. The result of that call decides whether the wrapped connection also
 * receives the commit.
 */
package app.ime;

import compat.ConnectionCallback;

import listener.CommitListener;

import observers.ConnectBlock;
import observers.ConnectedWaitBlock;
import observers.ContentCommits;
import observers.ContentPayload;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import input.InputTarget;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitListener commitListener;

    public ContentCommitConnection(InputConnection target, CommitListener listener) {
        super(target, false);
        commitListener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo,
                                 int flags,
                                 Bundle opts
    ) {
        ConnectionCallback cb =
                inputContentInfo != null ? new ConnectionCallback(15, new ConnectionCallback(14, inputContentInfo)) : null;

        Bundle finalOpts = opts;

        // Flag bit 1 asks for read permission before the content is used; for example, flags 3 & 1
        // = 1 take this path.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ConnectionCallback) cb.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
                        e);
                // If the permission request throws, no payload is built and the wrapped connection
                // receives the commit with the original arguments.
                return super.commitContent(inputContentInfo, flags, opts);
            }

            InputContentInfo icInfo = (InputContentInfo) ((ConnectionCallback) cb.value).value;
            // The caller's bundle is copied rather than changed, so adding the info key leaves
            // opts as it was; a null opts gets a new empty bundle.
            if (opts == null) {
                finalOpts = new Bundle();
            } else {
                finalOpts = new Bundle(opts);
            }
            finalOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", icInfo);
        }

        ConnectBlock clipBuilder;
        // API 31 and above use one builder type. Older releases fill a mutable builder's data and
        // flags fields directly. Both carry the same description, URI and flag 2.
        if (Build.VERSION.SDK_INT >= 31) {
            ClipData.Item item = new ClipData.Item(((InputContentInfo) ((ConnectionCallback) cb.value).value).getContentUri());
            ClipData clip = new ClipData(((InputContentInfo) ((ConnectionCallback) cb.value).value).getDescription(), item);
            clipBuilder = new ConnectionCallback(clip, 2);
        } else {
            ConnectedWaitBlock builder2 = new ConnectedWaitBlock(0);
            ClipData clip2 = new ClipData(
                    ((InputContentInfo) ((ConnectionCallback) cb.value).value).getDescription(),
                    new ClipData.Item(((InputContentInfo) ((ConnectionCallback) cb.value).value).getContentUri())
            );
            builder2.data = clip2;
            builder2.flags = 2;
            clipBuilder = builder2;
        }
        clipBuilder.setLinkUri(((InputContentInfo) ((ConnectionCallback) cb.value).value).getLinkUri());
        // The extras include the permission info only when flag 1 was set; otherwise they are the
        // caller's opts unchanged.
        clipBuilder.setExtras(finalOpts);

        ContentPayload payload = clipBuilder.build();

        InputTarget tgt = (InputTarget) commitListener.target;
        // A non-null result from commit sends the original arguments on to the wrapped connection;
        // a null result returns true without calling it.
        return ContentCommits.commit(tgt, payload) != null ? super.commitContent(inputContentInfo, flags, opts) : true;
    }
}
