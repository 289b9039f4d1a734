// Stand-in for the B4A AppCompat library: PageContainerWrapper, the pages (panels) shown by a ViewPagerWrapper.
package de.amberhome.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class PageContainerWrapper extends AbsObjectWrapper<ArrayList<PageContainerWrapper.VPage>> {
    public static class VPage {
        final String title;
        final PanelWrapper panel = new PanelWrapper();
        boolean alreadyCreated;

        VPage(BA ba, String title) {
            this.title = title;
            panel.Initialize(ba, "");
        }

        // True once the page's panel has been created and its pagecreated event raised before.
        public boolean getAlreadyCreated() {
            return alreadyCreated;
        }

        public PanelWrapper getPanel() {
            return panel;
        }
    }

    public void Initialize(BA ba) {
        setObject(new ArrayList<VPage>());
    }

    public void AddPage(BA ba, String title) {
        getObject().add(new VPage(ba, title));
    }
}
