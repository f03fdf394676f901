/*
 * One onboarding page showing an image, a title and a description. setup packs the three values
 * into the fragment's arguments, and onCreateView inflates the layout, binds the views and lets
 * initSetup copy the arguments into the fields and views. setup therefore has to be called before
 * the view is created, or getArguments gives null.
 */
package id.norrolio.essence.feature.onboarding.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.norrolio.essence.R;

public class PageOne extends Fragment {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.deskripsiTxt)
    TextView deskripsiTxt;

    private String title, desc;
    private int imgResource;

    public PageOne setup(String title, String desc, int imgResource){
        // Kept in the arguments, so a page that the system recreates shows them again.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putInt("imgResource", imgResource);
        setArguments(args);

        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_page_one, container, false);
        // Binding must precede initSetup, which writes straight into the bound views.
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    private void initSetup() {
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        // If the key is absent getInt yields 0, which is then passed to setImageResource.
        imgResource = getArguments().getInt("imgResource");

        imageView.setImageResource(imgResource);
        titleTxt.setText(title);
        deskripsiTxt.setText(desc);

    }
}
