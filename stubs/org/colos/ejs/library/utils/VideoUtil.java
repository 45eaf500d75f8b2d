// Stand-in for the simulation runtime's VideoUtil: there is no video capture here, so it does nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
