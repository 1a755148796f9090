/*
 * Exposes one default-configured xmlutil XML instance for shared serialization.
 */
package team.mke.utils.xml

import nl.adaptivity.xmlutil.serialization.XML

val xml = XML()
