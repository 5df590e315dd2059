/*
 * Checks whether the current process holds a permission. checkAppOp first does the plain check for
 * this pid and uid. For permissions that map to an app op, it then notes that op for this package.
 * If the context has no package name, it uses the first package of the uid instead.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public abstract class PermissionChecker{
    public static final Object EMPTY=null;

    public static int checkPermission(Context context,String str){
        return context.checkPermission(str,Process.myPid(),Process.myUid());
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
    public static int checkAppOp(Context context,String str){
        int pid=Process.myPid();
        int uid=Process.myUid();
        String packageName=context.getPackageName();
        // A plain permission denial returns at once, before any app op is looked up.
        if(context.checkPermission(str,pid,uid)==-1){
            return -1;
        }
        // A permission with no matching app op has nothing more to check, so a granted permission
        // returns 0.
        String str2=AppOpsManager.permissionToOp(str);
        if(str2!=null){
            if(packageName==null){
                String[] packagesForUid=context.getPackageManager().getPackagesForUid(uid);
                // With no package name and no package for the uid, the op cannot be noted, so the
                // result is reported as a denied permission.
                if(packagesForUid!=null&&packagesForUid.length>0){
                    packageName=packagesForUid[0];
                }else{
                    return -1;
                }
            }
            // Any mode other than 0 returned by the op note is treated as an app op denial.
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(str2,packageName)!=0?-2:0;
        }else{
            return 0;
        }
    }
}
