// Stand-in for NoviceGuide / GuideView (com.binioter:guideview), which is not served here.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A view shown next to the highlighted target of a guide. */
public interface Component {

    int FIT_START = MaskView.PARENT_START;
    int FIT_END = MaskView.PARENT_END;
    int FIT_CENTER = MaskView.PARENT_CENTER;

    int ANCHOR_LEFT = MaskView.ANCHOR_LEFT;
    int ANCHOR_TOP = MaskView.ANCHOR_TOP;
    int ANCHOR_RIGHT = MaskView.ANCHOR_RIGHT;
    int ANCHOR_BOTTOM = MaskView.ANCHOR_BOTTOM;
    int ANCHOR_OVER = MaskView.ANCHOR_OVER;

    /** The component's view. */
    View getView(LayoutInflater inflater);

    /** Which side of the target the view sits on (ANCHOR_*). */
    int getAnchor();

    /** How the view lines up with the target along that side (FIT_*). */
    int getFitPosition();

    /** Horizontal shift in dp. */
    int getXOffset();

    /** Vertical shift in dp. */
    int getYOffset();
}
