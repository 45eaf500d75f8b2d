// Stand-in for the simulation runtime's ResourceLoader: finds images on a codebase or on the classpath.
package org.opensourcephysics.tools;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.ImageIO;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  public static synchronized void addSearchPath(String directory) { searchPaths.add(directory); }

  /** An image named "./file" from the codebase when one is given and holds it, else from the classpath under each search path. */
  public static synchronized BufferedImage getImage(String name, URL codebase) {
    String file = name.startsWith("./") ? name.substring(2) : name;
    try {
      if (codebase != null) {
        BufferedImage image = read(new URL(codebase, file));
        if (image != null) return image;
      }
      for (String path : searchPaths) {
        URL url = ResourceLoader.class.getClassLoader().getResource(path + file);
        if (url != null) return read(url);
      }
    } catch (IOException exc) {
      System.err.println("Image " + name + " not read: " + exc);
    }
    return null;
  }

  private static BufferedImage read(URL url) {
    try { return ImageIO.read(url); } catch (IOException exc) { return null; }
  }
}
