package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: the details dialog shows the document's name, type and path, and OK closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDetailsFragmentTest {
    @Test
    public void showsTheFileAndClosesOnOk() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/letter.docx");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        DocFile docFile = new DocFile(file.getPath(), file.getName(), file.lastModified(), file.lastModified(), null, false, 1, false, null, 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileDetailsFragment details = new FileDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_doc_file", docFile);
        details.setArguments(args);
        details.show(host.getSupportFragmentManager(), "details");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("letter.docx", ((TextView) details.getDialog().findViewById(R.id.detailsName)).getText().toString());
        assertEquals("docx", ((TextView) details.getDialog().findViewById(R.id.detailsType)).getText().toString());
        assertEquals(file.getPath(), ((TextView) details.getDialog().findViewById(R.id.detailsPath)).getText().toString());

        details.getDialog().findViewById(R.id.btnNoticeOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("details"));
    }
}
