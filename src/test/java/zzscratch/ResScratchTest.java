package zzscratch;

import static org.junit.Assert.*;

import android.app.Application;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResScratchTest {
    @Test
    public void assetsLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LottieResult<LottieComposition> r = LottieCompositionFactory.fromAssetSync(app, "loadingsplash.json");
        assertNull(String.valueOf(r.getException()), r.getException());
        assertEquals(60f, r.getValue().getEndFrame(), 0.01);
        new org.apache.poi.xwpf.usermodel.XWPFDocument(app.getAssets().open("document-blank.docx")).close();
        new org.apache.poi.xssf.usermodel.XSSFWorkbook(app.getAssets().open("spreadsheet-blank.xlsx")).close();
        org.apache.poi.xslf.usermodel.XMLSlideShow ss = new org.apache.poi.xslf.usermodel.XMLSlideShow(app.getAssets().open("presentation-blank.pptx"));
        assertEquals(1, ss.getSlides().size());
        ss.close();
    }
}
