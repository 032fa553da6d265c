/*
 * Extracts every entry of a zip file into a destination directory, creating folders as needed and
 * overwriting files of the same name. The first error stops extraction and leaves the files
 * already written in place.
 */
package app.garvotec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

	public static void unzip(String zipFilePath, String destDirectory) throws IOException {
		byte[] buffer = new byte[1024];
		try (FileInputStream fileInputStream = new FileInputStream(zipFilePath);
		     BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
		     ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream)) {

			ZipEntry zipEntry;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				String filePath = destDirectory + File.separator + zipEntry.getName();
				File newFile = new File(filePath);
				// Reject entries whose path would escape the destination directory
				if (!newFile.getCanonicalPath().startsWith(new File(destDirectory).getCanonicalPath() + File.separator)) {
					throw new IOException("Zip entry is outside of the target dir: " + zipEntry.getName());
				}
				if (zipEntry.isDirectory()) {
					newFile.mkdirs();
					continue;
				}
				new File(newFile.getParent()).mkdirs(); // Create directory for file

				try (FileOutputStream fileOutputStream = new FileOutputStream(newFile);
				     BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
					int bytesRead;
					// Copies in 1 KB chunks until the current entry ends.
					while ((bytesRead = zipInputStream.read(buffer)) > 0) {
						bufferedOutputStream.write(buffer, 0, bytesRead);
					}
				}
			}
		}
	}

}
