/*
 * Walks the chain from the profile tab to the profile screen, the edit screen and the photo
 * screen. When each child screen finishes, the test hands its result code and intent to its parent
 * with receiveResult. The main test checks the shown fields, then the server's stored name,
 * address and photo URL. It also checks the size of the cropped image that was uploaded and the
 * name on the refreshed home page. The second test shows that two refused saves leave the server's
 * phone number unchanged.
 */
package id.norrolio.essence.feature.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.preference.PrefManager;

import static id.norrolio.essence.feature.home.userpage.PageProfileTest.closeDialog;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.message;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.homeScreen;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.openProfileTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile shown from the profile tab, edited with a new cropped photo, and the change
 * shown afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends ServerTest {

    /**
     * Reads the text of the TextView with this id; the cast fails if the view is of another type.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until profileLayout is visible, so that field assertions run only after the profile
     * content is shown.
     */
    private ProfileActivity openProfile(PageProfile page) {
        tap(page.getView(), R.id.profileBtn);
        ProfileActivity profile = open(nextScreen());
        waitFor(() -> profile.findViewById(R.id.profileLayout).getVisibility() == View.VISIBLE);
        return profile;
    }

    @Test
    public void profileIsShownEditedWithACroppedPhotoAndShownAgain() throws Exception {
        PageProfile page = openProfileTab("budi", "budi123");
        ProfileActivity profile = openProfile(page);
        assertEquals("budi@essence.test", text(profile, R.id.emailTxt));
        assertEquals("01/01/1980", text(profile, R.id.dateBirthTxt));
        assertEquals("3174010101800001", text(profile, R.id.ktpTxt));

        shadowOf(profile).clickMenuItem(R.id.action_edit);
        // The edit intent is kept because the profile screen later receives the edit result
        // against this same intent.
        Intent editIntent = nextScreen();
        EditProfilActivity edit = open(editIntent);
        View root = edit.getWindow().getDecorView();
        type(root, R.id.namaEdit, "Budi Wibowo");
        type(root, R.id.alamatEdit, "Jl. Melati 9, Jakarta");

        tap(root, R.id.imageLayout);
        // Kept for the same reason: the edit screen receives the photo result against it.
        Intent fotoIntent = nextScreen();
        EditFotoActivity foto = open(fotoIntent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(foto.getWindow().getDecorView(), R.id.buttonPickImage);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.galleryBtn);
        // The gallery choice starts an activity for a result; that request is captured here and
        // answered below with the URI of a real PNG file.
        ShadowActivity.IntentForResult pick = shadowOf(foto).getNextStartedActivityForResult();
        File picture = File.createTempFile("picked", ".png");
        // The image is 120 wide and 80 high, and the upload is expected to be 80 by 80, a square
        // whose side equals the shorter edge.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(foto).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(foto.getWindow().getDecorView(), R.id.buttonDone);
        // Done finishes the photo screen; its result code and intent are then passed to the edit
        // screen by hand.
        assertTrue(foto.isFinishing());
        shadowOf(edit).receiveResult(fotoIntent, shadowOf(foto).getResultCode(), shadowOf(foto).getResultIntent());

        tap(root, R.id.lanjutLayout);
        assertEquals("Profile updated successfully", message());
        closeDialog();
        // The profile screen gets only the edit screen's result code and no data; waiting on
        // nameTxt covers the profile reloading afterwards.
        shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> text(profile, R.id.nameTxt).equals("Budi Wibowo"));
        assertEquals("Jl. Melati 9, Jakarta", text(profile, R.id.addressTxt));
        String photo = server.state().findUser("budi").get("foto_selfie").getAsString();
        // The URL must point at the test server's files path, with a numeric prefix and a
        // tenant_1_selfie.jpg suffix; the URL itself is the failure message.
        assertTrue(photo, photo.matches("http://localhost:\\d+/files/\\d+_tenant_1_selfie.jpg"));
        assertEquals(photo, PrefManager.grabString("photo"));
        // The file name is the text after the last slash, for example
        // ".../files/123_tenant_1_selfie.jpg" gives "123_tenant_1_selfie.jpg", which is used to
        // fetch the uploaded bytes.
        byte[] uploaded = server.state().file(photo.substring(photo.lastIndexOf('/') + 1)).bytes;
        BufferedImage cropped = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());

        // Pausing and resuming the home screen is what makes the profile tab show the new name.
        homeScreen.pause().resume();
        assertEquals("Budi Wibowo", ((TextView) page.getView().findViewById(R.id.nameTxt)).getText().toString());
    }

    @Test
    public void missingNameAndAnotherUsersPhoneAreRefused() {
        ProfileActivity profile = openProfile(openProfileTab("budi", "budi123"));
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        EditProfilActivity edit = open(nextScreen());
        View root = edit.getWindow().getDecorView();
        // An empty name makes save show the required-fields message.
        type(root, R.id.namaEdit, "");
        tap(root, R.id.lanjutLayout);
        assertEquals("Please fill in required fields (*)", message());
        closeDialog();

        type(root, R.id.namaEdit, "Budi Santoso");
        // This number belongs to another account, so the save is refused, and the server keeps the
        // account's own number, 081234500001.
        type(root, R.id.ponselEdit, "081234500003");
        tap(root, R.id.lanjutLayout);
        assertEquals("The phone number is used by another account.", message());
        assertEquals("081234500001", server.state().findUser("budi").get("no_hp").getAsString());
    }
}
