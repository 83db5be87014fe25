// Stand-in for Compose UI's ComposeView (Google's repository is not reachable), a renderer
// stand-in: setContent runs the content in a real Composition of the served runtime, whose nodes
// are Android views added to this view.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public class ComposeView extends FrameLayout {

    private Composition composition;

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(Function2 content) {
        if (composition != null) {
            composition.dispose();
        }
        composition = CompositionKt.Composition(new AbstractApplier<View>(this) {
            @Override
            public void insertTopDown(int index, View instance) {
                ((ViewGroup) getCurrent()).addView(instance, index);
            }

            @Override
            public void insertBottomUp(int index, View instance) {
            }

            @Override
            public void remove(int index, int count) {
                ((ViewGroup) getCurrent()).removeViews(index, count);
            }

            @Override
            public void move(int from, int to, int count) {
            }

            @Override
            protected void onClear() {
                removeAllViews();
            }
        }, new Recomposer(EmptyCoroutineContext.INSTANCE));
        composition.setContent(content);
    }
}
