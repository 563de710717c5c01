/*
 * Deletes a file tree depth-first, so each directory is already emptied when its own delete is
 * tried.
 */
package com.galnovex.baselibrary.utils;

import java.io.File;

public class FileUtil {

    /**
     * Deletes everything under filePath; the folder itself too when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read, and then none of its
            // children are removed.
            if (children != null) {
                for (File child : children) {
                    // Children always get true, so only the top path can be kept.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
