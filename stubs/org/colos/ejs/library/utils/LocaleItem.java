// Stand-in for the simulation runtime's LocaleItem: one item per locale name, "_default_" being the default one.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private static final Map<String,LocaleItem> items = new HashMap<String,LocaleItem>();
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** The item for a language tag such as "es" or "en_US", or the default item; null for no name. */
  public static synchronized LocaleItem getLocaleItem(String name) {
    if (name == null || name.trim().isEmpty()) return null;
    return items.computeIfAbsent(name.trim(), key -> new LocaleItem(DEFAULT_NAME.equals(key) ? null : Locale.forLanguageTag(key.replace('_', '-'))));
  }

  public boolean isDefaultItem() { return locale == null; }
}
