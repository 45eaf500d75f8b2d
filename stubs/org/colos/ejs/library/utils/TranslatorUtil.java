// Stand-in for the simulation runtime's TranslatorUtil: there is no translation tool here, so it does nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
