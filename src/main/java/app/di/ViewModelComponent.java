/*
 * Ties the singleton component and the app component together in one object that implements the
 * many dialog, search, folder, export, home and routing host interfaces. The class body adds
 * nothing beyond the two references set in the constructor, so anything it supplies has to be
 * reached through those two components.
 */
package app.di;

import app.tool.ToolOwner;
import app.filelist.FileListHost;
import app.ui.dialog.DialogActions;
import app.ui.dialog.DialogBinder;
import app.ui.dialog.DialogCallbacks;
import app.ui.dialog.DialogDismissable;
import app.ui.dialog.DialogListener;
import app.ui.dialog.DialogOwner;
import app.ui.dialog.DialogResult;
import app.ui.dialog.DialogRouter;
import app.ui.dialog.DialogState;
import app.export.ExportHost;
import app.export.ExportListener;
import app.filesearch.FileSearchHost;
import app.folders.FolderHost;
import app.toolselect.ToolSelectHost;
import app.fetch.FetchListener;
import app.home.HomeCallback;
import app.home.HomeHost;
import app.search.SearchHost;
import app.search.SearchListener;
import app.search.SearchResultHost;
import app.select.SelectCallback;
import app.select.SelectFolderHost;
import app.fileinfo.FileInfoCallback;
import app.fileinfo.FileInfoHost;
import app.routing.RoutingHost;
import app.hilt.ProviderBinder;
import app.component.ComponentHost;

public final class ViewModelComponent implements ToolOwner, FileListHost, DialogListener, DialogResult, DialogOwner, DialogRouter, DialogDismissable, DialogState, DialogActions, DialogBinder, DialogCallbacks, ExportHost, ExportListener, FileSearchHost, FolderHost, ToolSelectHost, FetchListener, HomeHost, HomeCallback, SearchHost, SearchListener, SearchResultHost, SelectFolderHost, SelectCallback, FileInfoHost, FileInfoCallback, RoutingHost, ProviderBinder, ComponentHost {
  public final SingletonComponent singletonComponent;

  public final AppComponent appComponent;

  /**
   * Both references are stored as given with no null check, so a null component fails only later,
   * at the point where it is first used.
   */
  public ViewModelComponent(SingletonComponent singletonComponent, AppComponent appComponent) {
    this.singletonComponent = singletonComponent;
    this.appComponent = appComponent;
  }

}
