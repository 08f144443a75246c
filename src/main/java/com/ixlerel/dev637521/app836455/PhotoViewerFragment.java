/*
 * Builds one viewer page from values handed to newInstance: it inflates the page, fills title and
 * caption, applies the stored caption visibility, and starts an image load whose callback fills
 * the photo only while the view's tag still matches the path. setCaptionVisible may be called
 * before or after the view exists; the flag is stored either way and applied when the view is
 * created.
 */
package com.ixlerel.dev637521.app836455;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the viewer: the photo with its title and caption, which are hidden while captions
 * are off.
 */
public class PhotoViewerFragment extends Fragment {
    private String imagePath;
    private String title;
    private String caption;
    private boolean captionVisible;
    private ImageLoader imageLoader;
    private View captionPanel;

    /**
     * The values are set straight on the new fragment's fields; nothing goes into an arguments
     * bundle.
     */
    public static PhotoViewerFragment newInstance(String imagePath, String title, String caption, boolean captionVisible, ImageLoader imageLoader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.imagePath = imagePath;
        fragment.title = title;
        fragment.caption = caption;
        fragment.captionVisible = captionVisible;
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.photo_title)).setText(title);
        ((TextView) view.findViewById(R.id.photo_caption)).setText(caption);
        captionPanel = view.findViewById(R.id.caption_panel);
        // Applied without animation, since the page is only now appearing.
        setCaptionVisible(captionVisible, false);

        ImageView photo = view.findViewById(R.id.photo);
        // The tag has to be set before the load starts, because ImageLoadCallback compares against
        // it when the image arrives.
        photo.setTag(imagePath);
        // When loadBitmap hands back a drawable it is shown at once; otherwise the photo stays
        // empty until the callback sets it.
        BitmapDrawable cached = imageLoader.loadBitmap(imagePath, new ImageLoadCallback(photo, imagePath));
        if (cached != null) {
            photo.setImageDrawable(cached);
        }
        // The activity's context menu offers wallpaper and share for the current photo.
        getActivity().registerForContextMenu(photo);
        return view;
    }

    public void setCaptionVisible(boolean visible, boolean animate) {
        captionVisible = visible;
        // Before onCreateView the panel is null, so only the flag changes and onCreateView applies
        // it later.
        if (captionPanel != null) {
            // Invisible rather than gone, so a fade-out still draws.
            captionPanel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (animate) {
                // Fades from 0 to 1 when showing and from 1 to 0 when hiding, over 300 ms.
                AlphaAnimation fade = new AlphaAnimation(visible ? 0.0F : 1.0F, visible ? 1.0F : 0.0F);
                fade.setDuration(300);
                // Posting starts the fade on a later turn of the panel's message loop, after the
                // visibility change above.
                captionPanel.post(new AnimationStarter(captionPanel, fade));
            }
        }
    }
}
