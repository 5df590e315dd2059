/*
 * Second tab of CreateFileActivity: the templates that ship as assets in templates/. A tap copies
 * the template out and opens the copy in the editor (FileActionHandler kind 2).
 */
package app.create;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityHolderAlt extends ActivityHolder {
    @Override
    protected int actionKind() {
        return 2;
    }

    @Override
    protected List<String> assetNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String name : requireContext().getAssets().list("templates")) {
            names.add("templates/" + name);
        }
        return names;
    }
}
