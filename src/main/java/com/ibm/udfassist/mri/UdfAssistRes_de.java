/*
 * Supplies German interface texts as a table of strings, returned by a resource bundle subclass
 * that overrides getContents. The texts cover several table function wizards, for MQSeries queues,
 * XML documents and OLE DB sources, along with target database and connection string panels. Every
 * row holds a German text followed by two empty strings. Single-letter rows follow many labels,
 * and one row is marked as a mnemonic in the file's own comment. The class keeps no state apart
 * from a constant notice string, so getContents can be called any number of times in any order.
 */
package com.ibm.udfassist.mri;

import com.ibm.udfassist.util.ArrayResourceBundle;

/**
 * Contains UI text for DB2 UDF Assist message displayed in German.
 */
public class UdfAssistRes_de extends ArrayResourceBundle
{

    /**
     * A private static final String built only from literals joined with + is a compile-time
     * constant, so the whole multi-line notice is stored in the compiled class as one string. The
     * embedded \n characters keep it on separate lines wherever it is printed.
     */
    private static final String copyright =
        "Licensed Materials -- Property of Acme Software Ltd\n" +
        "(c) Copyright Acme Software Ltd, 1999, 2001, 2002.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "GSA ADP Schedule Contract with Acme Software Ltd.";

    /**
     * Builds the bundle's table on every call, because the array creation expression runs anew
     * each time. A caller that changes the returned rows therefore does not affect later calls,
     * although the String objects inside are shared literals. Rows appear in a fixed order and
     * many texts repeat, such as "Name", "Dateiname" and letters like "B" or "E". Within the
     * array, duplicate rows differ only by where they sit, so inserting, removing or reordering a
     * row shifts the position of every row after it. Each row has exactly three elements, and any
     * new row should follow that shape.
     */
    public Object[][] getContents()
    {
        return new String[][] {
                   // Common keys used in main UI text
                    {"Ausgew\u00e4hlt",
                     "",
                     ""
                    },
                    {"Ja",
                     "",
                     ""
                    },
                    {"Nein",
                     "",
                     ""
                    },
                    {"OK",
                     "",
                     ""
                    },
                    {"Anwenden",
                     "",
                     ""
                    },
                    { "w",
                     "",
                     ""
                    },
                    { "Zur\u00fccksetzen",
                     "",
                     ""
                    },
                    { "Z",
                     "",
                     ""
                    },
                    { "Abbruch",
                     "",
                     ""
                    },
                    { "Schlie\u00dfen",
                     "",
                     ""
                    },
                    { "S",
                     "",
                     ""
                    },
                    { "Spaltendefinition hinzuf\u00fcgen",
                      "",
                      ""
                    },
                    { "Spaltendefinition \u00e4ndern",
                      "",
                      ""
                    },

                    { "Spaltenname",
                     "",
                     ""
                    },
                    { "Beispiel",
                     "",
                     ""
                    },
                    { "B",
                     "",
                     ""
                    },
                    { "Assistent f\u00fcr die Erstellung der MQSeries-Tabellenfunktion",
                     "",
                     ""
                    },
                    {"MQSeries-Beispielnachrichteninhalt",
                     "",
                     ""
                    },
                    {"MQSeries-Beispielergebnisdaten",
                     "",
                     ""
                    },
                    {"UDF-Typ",
                     "",
                     ""
                    },

                    { "Dieser Assistent unterst\u00fctzt Sie beim Erstellen einer " +
                      "DB2-Tabellen-UDF (UDF = benutzerdefinierte Funktion). " +
                      "Sie k\u00f6nnen eine UDF erstellen, die alle Nachrichten " +
                      "von einer MQSeries-Warteschlange liest, eine UDF, die alle " +
                      "Nachrichten empf\u00e4ngt (Lesen und L\u00f6schen), oder beide " +
                      "UDFs. Der Assistent generiert die SQL-Anweisung CREATE " +
                      "FUNCTION und f\u00fchrt die entsprechende Registrierung f\u00fcr " +
                      "die Zieldatenbank aus. Um die DB2-Tabellen-UDFs mit Hilfe " +
                      "dieses Assistenten zu erstellen, m\u00fcssen Sie zun\u00e4chst " +
                      "die MQSeries-Integrationsfunktionen installieren. \n\n" +
                      " W\u00e4hlen Sie den Typ der UDF(s) aus, die Sie erstellen " +
                      "m\u00f6chten.",
                      "",
                      ""
                    },
                    { "Eine UDF erstellen, die Nachrichten empf\u00e4ngt (Lesen und L\u00f6schen)",
                      "",
                      ""
                    },
                    {"e",
                     "",
                     ""
                    },
                    {"Eine UDF erstellen, die Nachrichten liest",
                     "",
                     ""
                    },
                    {"l",
                     "",
                     ""
                    },
                    {"Beide UDFs erstellen",
                     "",
                     ""
                    },
                    { "b",
                     "",
                     ""
                    },

                    { "Name",
                     "",
                     ""
                    },
                    { "Geben Sie den Namen der Tabellen-UDF an. Sie k\u00f6nnen " +
                      "auch Kommentare eingeben.",
                      "",
                      ""
                    },
                    { "Name",
                     "",
                     ""
                    },
                    { "n",
                     "",
                     ""
                    },
                    {"Kommentar", "", ""},
                    {"m", "", ""},
                    { "MQReceiveUDF",
                      "",
                      ""
                    },
                    { "MQReadUDF",
                      "",
                      ""
                    },
                    { "UDF zum Empfangen von Nachrichten",
                      "",
                      ""
                    },
                    { "UDF zum Lesen von Nachrichten",
                      "",
                      ""
                    },

                    { "Vorhandene \u00fcberschreiben",
                      "",
                      ""
                    },
                    { "V",
                      "",
                      ""
                    },

                    { "Quellen-MQ",
                      "",
                      ""
                    },
                    { "Servicepunkte definieren Positionen, von denen die " +
                      "MQSeries-Nachrichten gelesen werden. Regeln definieren " +
                      "die Servicequalit\u00e4tsoptionen, die f\u00fcr eine bestimmte " +
                      "Nachrichten\u00fcbermittlungsoperation verwendet werden " +
                      "sollen.  Servicepunkte und Regeln m\u00fcssen in einem " +
                      "MQSeries-AMI-Repository definiert werden. \n\n" +
                      " Geben Sie die MQSeries-Position an, indem Sie die " +
                      "Standardspezifikationen verwenden oder indem Sie den " +
                      "Namen des Servicepunkts bzw. den Regelnamen explizit " +
                      "angeben (der Regelname ist optional).",
                      "",
                      ""
                    },
                    { "Name des Servicepunkts",
                      "",
                      ""
                    },
                    { "R",
                      "",
                      ""
                    },
                    { "Name der Regel",
                     "",
                     ""
                    },
                    { "E",
                     "",
                      ""
                    },

                    { "Standardspezifikation verwenden",
                      "",
                      ""
                    },
                    { "V",
                      "",
                      ""
                    },

                    { "Servicepunkt und Regel angeben",
                      "",
                      ""
                    },
                    { "S",
                      "",
                      ""
                    },

                    { "Nachrichtenformat",
                      "",
                      ""
                    },
                    { "Geben Sie an, wie die Spaltendaten in der " +
                      "Quellennachricht identifiziert werden sollen. Wenn Sie " +
                      "das Format der Spaltendaten und die Definition zuvor " +
                      "in einer Datei gespeichert haben,  geben Sie den " +
                      "Dateinamen ein.",
                      "",
                      ""
                    },
                    { "Format der Spaltendaten",
                      "",
                      ""
                    },
                    { "Format der Spaltendaten angeben",
                      "",
                      ""
                    },
                    { "r",
                      "",
                      ""
                    },

                    { "Begrenzt",
                      "",
                      ""
                    },
                    { "g",
                      "",
                      ""
                    },
                    { "Begrenzungszeichen",
                      "",
                      ""
                    },
                    { "i",
                      "",
                      ""
                    },
                    { "Spaltendefinitionen aus der Nachricht in der Warteschlange generieren",
                      "",
                      ""
                    },
                    { "d",
                      "",
                      ""
                    },

                    { "Feste L\u00e4nge",
                      "",
                      ""
                    },
                    { "L",
                      "",
                      ""
                    },

                    { "Format der Spaltendaten und Definitionen aus einer Datei lesen",
                      "",
                      ""
                    },
                    { "o",
                      "",
                      ""
                    },
                    { "Dateiname",
                      "",
                      ""
                    },
                    { "n",
                      "",
                      ""
                    },

                    // checkbox choice
                    { "Beispielinhalt anzeigen",
                      "",
                      ""
                    },
                    { "B",
                      "",
                      ""
                    },

                    { "Spaltendefinition",
                      "",
                      ""
                    },
                    { "Die Spalten definieren, die in der MQ-Nachricht " +
                      "enthalten sind. Die Spaltendefinition muss dem " +
                      "Spaltendatentyp in der MQSeries-Nachricht entsprechen. " +
                      "Durch die Spaltendefinitionen wird die " +
                      "Tabllen-UDF-Spaltenausgabe festgelegt.",
                      "",
                      ""
                    },
                    { "Spalten",
                      "",
                      ""
                    },
                    { "Hinzuf\u00fcgen",
                      "",
                      ""
                    },
                    { "H",
                      "",
                      ""
                    },
                    { "\u00c4ndern",
                      "",
                      ""
                    },
                    { "d",
                      "",
                      ""
                    },
                    { "Entfernen",
                      "",
                      ""
                    },
                    { "E",
                      "",
                      ""
                    },
                    { "Nach oben",
                      "",
                      ""
                    },
                    { "o",
                      "",
                      ""
                    },
                    { "Nach unten",
                      "",
                      ""
                    },
                    { "u",
                      "",
                      ""
                    },

                    // table for displaying sample result
                    { "Beispielergebnis",
                      "",
                      ""
                    },
                    { "B",
                      "",
                      ""
                    },
                    { "Name",
                      "",
                      ""
                    },   // column name
                    { "N",
                      "",
                      ""
                    },
                    { "SQL-Typ",
                      "",
                      ""
                    },
                    { "Quellenanfangsposition",
                      "",
                      ""
                    },
                    { "Quellenl\u00e4nge",
                      "",
                      ""
                    },
                    { "Wert",
                      "",
                      ""
                    },

                     { "Spalten mit Metadaten hinzuf\u00fcgen",
                      "",
                      ""
                    },
                    { "S",
                      "",
                      ""
                    },

                    { "Kommastellen",
                      "",
                      ""
                    },
                    { "K",
                      "",
                      ""
                    },

                    { "Genauigkeit",
                      "",
                      ""
                    },
                    { "G",
                      "",
                      ""
                    },

                    { "Einheit",
                      "",
                      ""
                    },
                    { "E",
                      "",
                      ""
                    },
                    { "L\u00e4nge",
                      "",
                      ""   // field length for column data
                    },
                    { "L",
                      "",
                      ""
                    },
                    { "SQL-Typ",
                      "",
                      ""   // column SQL type
                    },
                    { "T",
                      "",
                      ""
                    },

                    { "Position der Spaltendaten",
                      "",
                      ""
                    },    // start position of column data in source message
                    { "P",
                      "",
                      ""
                    },
                    { "L\u00e4nge der Spaltendaten",
                      "",
                      ""
                    },   // column data length
                   { "n",
                      "",
                      ""
                    },

                    { "Optionen",
                      "",
                      ""
                    },
                    { "Geben Sie an, ob eine Sicht der Tabellen-UDF erstellt " +
                      "werden soll und ob das Format der Spaltendaten und die " +
                      "Definitionen in einer Datei gespeichert werden sollen, " +
                      "um sie bei der n\u00e4chsten UDF-Erstellung mit diesem " +
                      "Assistenten zu verwenden.",
                      "",
                      ""
                    },

                    // checkbox choice
                    { "Entsprechende Tabellensicht erstellen",
                      "",
                      ""
                    },
                    { "T",
                      "",
                      ""
                    },

                    { "Sichtname",
                      "",
                      ""
                    },
                    { "N",
                      "",
                      ""
                    },
                    { "Sicht - Kommentar",
                      "",
                      ""
                    },
                    { "m",
                      "",
                      ""
                    },

                    // checkbox choice
                    { "Spaltendefinitionen in einer Datei speichern",
                      "",
                      ""
                    },
                    { "S",
                      "",
                      ""
                    },

                    { "Dateiname",
                      "",
                      ""
                    },   // field label for saved definition file
                    { "D",
                       "",
                       ""
                    },

                    { "Name der Sicht f\u00fcr Lese-UDF",
                      "",
                      ""
                    },
                    { "L",
                      "",
                      ""
                    },
                    { "Kommentar der Sicht f\u00fcr Lese-UDF",
                      "",
                      ""
                    },
                    { "e",
                      "",
                      ""
                    },

                    { "Name der Sicht f\u00fcr Empfangs-UDF",
                      "",
                      ""
                    },
                    { "h",
                      "",
                      ""
                    },
                    { "Kommentar der Sicht f\u00fcr Empfangs-UDF",
                      "",
                      ""
                    },
                    { "o",
                      "",
                      ""
                    },

                    // checkbox choice - restrict the number of returned rows.
                    { "Anzahl der zur\u00fcckgegebenen Zeilen begrenzen",
                      "",
                      ""
                    },
                    { "g",
                      "",
                      ""
                    },

                    // field label for resulting rows
                    { "Maximale Anzahl der Zeilen",
                      "",
                      ""
                    },
                    { "x",
                      "",
                      ""
                    },

                    { "Eine UDF erstellen, die Nachrichten empf\u00e4ngt " +
                      "(Lesen und L\u00f6schen)",
                      "",
                      ""
                    },
                    { "Eine UDF erstellen, die Nachrichten liest",
                      "",
                      ""
                    },
                    { "Beide UDFs erstellen",
                      "",
                      ""
                    },
                    { "Standardspezifikation verwenden",
                      "",
                      ""
                    },
                    { "Servicepunkt und Regel angeben",
                      "",
                      ""
                    },
                    { "Begrenzt",
                      "",
                      ""
                    },
                    { "Feste L\u00e4nge",
                      "",
                      ""
                    },

                    { "Begrenzungszeichen",
                      "",
                      ""
                    },

                    { "Zusammenfassung",
                      "",
                      ""
                    },
                    { "Die von Ihnen angegebenen Tabellen-UDF-Einstellungen " +
                      "sind hier zusammengefasst. Wenn Sie 'Fertig stellen' " +
                      "anklicken, erstellt der Assistent die Tabellen-UDF. " +
                      "Zum \u00c4ndern der Auswahl klicken Sie 'Zur\u00fcck' an, " +
                      "um zu den vorherigen Seiten des Assistenten " +
                      "zur\u00fcckzukehren.",
                      "",
                      ""
                    },

                    { "Zusammenfassung der Tabellen-UDF-Optionen",
                      "",
                      ""
                    },

                    // headers for table
                    {"Einstellung", "", ""},
                    {"Wert", "", ""},

                    {"Zusammenfassung der Tabellen-UDF-Spalten",
                      "",
                      ""
                    },
                    { "SQL anzeigen", "", ""},
                    { "S", "", ""},
                    { "SQL-Anweisungen", "", ""},
                    { "Name des Servicepunkts", "", ""},
                    { "Name der Regel", "", ""},
                    { "Format der Spaltendaten und Definitionen aus einer Datei lesen",
                      "",
                      ""
                    },
                    { "Entsprechende Tabellensicht erstellen", "", ""},
                    { "Sichtname", "", ""},
                    { "Sicht - Kommentar", "", ""},
                    { "Spaltendefinitionen in einer Datei speichern", "", ""},
                    { "Dateiname", "", ""},
                    { "Maximale Anzahl der Zeilen", "",""},
                    { "Kommentar", "", ""},
                    { "Vorhandene \u00fcberschreiben", "", ""},
                    {"Fehler", "", ""},
                    {"Warnung", "", ""},
                    {"Nachricht", "", ""},
                    {"Informationen", "", ""},
                    { "Build fehlgeschlagen.", "", ""},
                    { "Build erfolgreich.", "", ""},
                    { "Erstellen fehlgeschlagen.", "", ""},
                    { "Erstellen erfolgreich.", "", ""},
                    { "Die MQSeries-Integrationsfunktionen konnten in der " +
                      "Zieldatenbank nicht gefunden werden.",
                      "",
                      ""
                    },
                    { "F\u00fcr die Ausf\u00fchrung der DB2-Tabellen-UDFs, die " +
                      "durch diesen Assistenten erstellt werden, m\u00fcssen die " +
                      "MQSeries-Integrationsfunktionen installiert sein.",
                      "",
                      ""
                    },
                    { "Zum Anzeigen einer MQSeries-Beispielnachricht oder von " +
                      "UDF-Beispielergebnisdaten m\u00fcssen die " +
                      "MQSeries-Integrationsfunktionen installiert sein.",
                      "",
                      ""
                    },
                    { "F\u00fcr eine erfolgreiche Verarbeitung m\u00fcssen die " +
                      "MQSeries-Integrationsfunktionen installiert sein.",
                      "",
                      ""
                    },
                    { "Die MQSeries-Warteschlange ist leer.",
                      "",
                      ""
                    },
                    { "MQSeries-Warteschlangennachricht kann nicht gelesen werden.",
                      "",
                      ""
                    },
                    { "MQSeries-Warteschlangennachricht wurde erfolgreich gelesen.",
                      "",
                      ""
                    },
                    { "Die MQSeries-Tabellenfunktion konnte nicht gelesen werden.",
                      "",
                      ""
                    },
                    { "Die MQSeries-Tabellenfunktion wurde " +
                      "erfolgreich erstellt.",
                      "",
                      ""
                    },
                    { "Die MQSeries-Tabellenfunktion ''{0}'' wurde erfolgreich" +
                      " erstellt.",
                      "",
                      ""
                    },
                    { "Die MQSeries-Tabellenfunktion ''{0}'' konnte nicht erstellt werden.",
                      "",
                      ""
                    },
                    { "Die entsprechende Tabellensicht konnte nicht erstellt werden.",
                      "",
                      ""
                    },
                    { "Die entsprechende Tabellensicht wurde erfolgreich erstellt.",
                      "",
                      ""
                    },
                    { "Die Tabellensicht ''{0}'' konnte nicht erstellt werden.",
                      "",
                      ""
                    },
                    { "Die Tabellensicht ''{0}'' wurde erfolgreich erstellt.",
                      "",
                      ""
                    },
                    { "Der Versuch, eine MQSeries-Beispielnachricht anzuzeigen, " +
                      "war nicht erfolgreich.",
                      "",
                      ""
                    },
                    { "Der Versuch, einen Build-Vorgang f\u00fcr die " +
                      "Beispielergebnisdaten auszuf\u00fchren, war nicht erfolgreich.",
                      "",
                      ""
                    },
                    { "Der Versuch, das Format der Spaltendaten und die " +
                      "Definitionen aus einer Datei zu lesen, war nicht " +
                      "erfolgreich.", "", ""
                    },
                    { "In der Datei fehlen die Informationen zu " +
                      "Spaltendefinitionen bzw. zum Format der Spaltendaten.",
                      "",
                      ""
                    },
                    { "Die Spaltendefinitionen wurden erfolgreich in der " +
                      "Datei ''{0}'' gespeichert.",
                      "",
                      ""
                    },
                    { "Die Spaltendefinitionen konnten nicht in der " +
                      "Datei ''{0}'' gesichert werden.", "", ""
                    },

                    { "Bei der Syntaxanalyse der MQSeries-Nachricht trat ein Fehler auf.",
                      "",
                      ""
                    },
                    { "Der folgende Fehler trat auf:",
                      "",
                      ""
                    },
                    { "Das Format der Datei ''{0}'' ist ung\u00fcltig.",
                      "",
                      ""
                    },
                    { "Die Datei ''{0}'' wurde nicht gefunden.",
                      "",
                      ""
                    },
                    { "Spaltendefinition erfolgreich hinzugef\u00fcgt.",
                      "",
                      ""
                    },
                    { "Kommentar zur Sicht wurde erfolgreich hinzugef\u00fcgt.", "", ""},
                    {"Der Kommentar zur Sicht konnte nicht hinzugef\u00fcgt werden.", "", ""},
                    {"UDF-Kommentar wurde erfolgreich hinzugef\u00fcgt.", "", ""},
                    {"UDF-Kommentar konnte nicht hinzugef\u00fcgt werden.", "", ""},
                    {"Fehler. Die Option ''{0}'' ist ung\u00fcltig.", "", ""},
                    {"Die Verbindung zur Zieldatenbank ist erfolgreich.","",""},
                    {"Die Verbindung zum OLE-DB-Provider ist erfolgreich.","",""},
                    {"Die Verbindung zur Zieldatenbank ist fehlgeschlagen.","",""},
                    {"Die Verbindung zum OLE-DB-Provider ist fehlgeschlagen.","",""},
                    {"FEHLER - Die Verbindungszeichenfolge zum OLE-DB-Provider ist null.",
                      "",
                      "" },
                    {"Die Tabellen-UDF konnte nicht erstellt werden.",
                      "",
                      "" },
                    {"Die Sicht f\u00fcr die Tabellen-UDF konnte nicht erstellt werden.",
                      "",
                      "" },
                    {"Die Tabelle, die Tabellen-UDF-Daten verwendet, konnte " +
                      "nicht erstellt werden.",
                      "",
                      "" },

                   // keys used by Target Database UI
                    { "Zieldatenbank",
                      "",
                      ""
                    },
                    { "Geben Sie die DB2-Datenbank an, in der die Tabellen-UDF " +
                      "gespeichert werden soll.",
                      "",
                      ""
                    },
                    { "Datenbank", "", "" },
                    { "Aktuelle Benutzer-ID/Kennwort verwenden", "", ""},
                    { "v", "", "" },
                    { "Benutzer-ID", "", "" },
                    { "I", "", "" },
                    { "Kennwort", "", "" },
                    { "K", "", "" },

                    { "Verbindung testen", "", ""},
                    { "t", "", ""},

                    // keys used by XML UDF UI
                    { "Assistent zum Erstellen der XML-Tabellenfunktion",
                      "",
                      ""
                    },
                    { "Beispielinhalt f\u00fcr ein XML-Dokument", "", ""},
                    { "Beispielergebnisdaten f\u00fcr ein XML-Dokument", "", ""},
                    { "Spaltenname", "", ""},
                    { "Spaltenwert", "", ""},
                    { "Name", "", ""},
                    { "Dieser Assistent unterst\u00fctzt Sie beim Erstellen einer " +
                      "DB2-Tabellen-UDF (UDF = benutzerdefinierte Funktion), die " +
                      "ein XML-Dokument liest und die Daten in Format f\u00fcr " +
                      "relationale Tabellen zur\u00fcckgibt. Der Assistent generiert " +
                      "die SQL-Anweisung CREATE FUNCTION und f\u00fchrt die " +
                      "entsprechende Registrierung f\u00fcr die Zieldatenbank aus. " +
                      "Dar\u00fcber hinaus erstellt der Assistent eine Reihe von " +
                      "unterst\u00fctzendend UDFs, auf die von der momentan " +
                      "erstellten UDF aus verwiesen wird. Das Schema f\u00fcr die " +
                      "unterst\u00fctzenden UDFs ist XUDFS. \n\n" +
                      " Geben Sie den Namen der Tabellen-UDF und wahlweise einen " +
                      "Kommentar zur Beschreibung der Funktion an.",
                      "",
                      ""
                    },
                    { "Name",
                     "",
                     ""
                    },
                    { "N",
                     "",
                     ""
                    },
                    { "Kommentar", "", ""},
                    { "m", "", ""},
                    { "Vorhandene \u00fcberschreiben",
                      "",
                      ""
                    },
                    { "V",
                      "",
                      ""
                    },
                    { "XMLfunction",
                      "",
                      ""
                    },

                    // panel for XML document input parameter
                    { "XML-Eingabe",
                      "",
                      ""
                    },
                    { "Der Eingabeparameter f\u00fcr die UDF ist das verwendete " +
                      "XML-Dokument. Geben Sie Datentyp und L\u00e4nge f\u00fcr den " +
                      "XML-Dokumenteingabeparameter an.",
                      "",
                      ""
                    },
                    { "UDF-Eingabeparametertyp f\u00fcr XML-Dokument",
                      "",
                      ""
                    },
                    { "CLOB",
                      "",
                      ""
                    },
                    { "C",
                      "",
                      ""
                    },
                    { "L\u00e4nge",
                     "",
                     ""
                    },
                    { "L",
                      "",
                      ""
                    },
                    { "VARCHAR",
                      "",
                      ""
                    },
                    { "V",
                      "",
                      ""
                    },
                    { "L\u00e4nge",
                      "",
                      ""
                    },
                    { "g",
                      "",
                      ""
                    },   // length of XML document
                    { "Einheit",
                      "",
                      ""
                    },
                    { "E",
                      "",
                      ""
                    },
                    { "XMLDOC",
                      "",
                      ""
                    },

                    // panel for XML document description
                    { "XML-Dokumentbeschreibung",
                      "",
                      ""
                    },
                    { "Geben Sie den absoluten Pfad f\u00fcr das Tabellenelement " +
                      "im XML-Dokument an. Geben Sie den Pfad f\u00fcr die " +
                      "Zeilenelemente relativ zum Tabellenelement an. Sie " +
                      "k\u00f6nnen die Pfadangaben eingeben, aus einem vorhandenen " +
                      "XML-Dokument importieren oder die Pfad- und " +
                      "Spaltendefinitionen aus einer vorhandenen Datei importieren.",
                      "",
                      ""
                    },
                    { "Typ der Pfadangabe",
                       "",
                       ""
                    },
                    { "Pfad angeben",
                      "",
                      ""
                    },
                    { "P",
                      "",
                      ""
                    },
                    { "Pfad aus XML-Dokument importieren",
                      "",
                      ""
                    },
                    { "X",
                      "",
                      ""
                    },
                    { "Pfad- und Spaltendefinitionen aus einer Datei importieren",
                      "",
                      ""
                    },
                    { "i",
                      "",
                      ""
                    },
                    { "Dateiname",
                      "",
                      ""
                    },
                    { "n",
                      "",
                      ""
                    },
                    { "XML-Dokumentname",
                      "",
                      ""
                    },   // field label for XML document name
                    { "Dateiname",
                      "",
                      ""
                    },   // field label for path document name
                    { "e",
                      "",
                      ""
                    },
                    { "Pfadangabe",
                      "",
                      ""
                    },  // field label for path table
                    { "Absoluter Pfad f\u00fcr das Tabellenelement",
                      "",
                      ""
                    },
                    { "A",
                      "",
                      ""
                    },
                    { "Relativer Pfad f\u00fcr das Zeilenelement",
                      "",
                      ""
                    },
                    { "R",
                      "",
                      ""
                    },

                    // panel for defining the columns supported by the UDF
                    { "Spaltendefinition",
                      "",
                      ""
                    },
                    { "Geben Sie f\u00fcr jede Spalte den Spaltennamen, den " +
                      "Datentyp und den relativen Pfad f\u00fcr das Spaltenelement " +
                      "im XML-Dokument an. Der angegebene Spaltenname und der " +
                      "Datentyp entsprechen dem Tabellenformat, das von der UDF " +
                      "zur\u00fcckgegeben wird.",
                      "",
                      ""
                    },

                    { "Spalten",
                      "",
                      ""
                    },
                    { "Hinzuf\u00fcgen...",
                      "",
                      ""
                    },
                    { "H",
                      "",
                      ""
                    },
                    { "\u00c4ndern...",
                      "",
                      ""
                    },
                    { "d",
                      "",
                      ""
                    },
                    { "Entfernen",
                      "",
                      ""
                    },
                    { "E",
                      "",
                      ""
                    },
                    { "Nach oben",
                      "",
                      ""
                    },
                    { "o",
                      "",
                      ""
                    },
                    { "Nach unten",
                      "",
                      ""
                    },
                    { "u",
                      "",
                      ""
                    },

                   // table for displaying sample result
                    { "Beispielergebnis",
                      "",
                      ""
                    },
                    { "B",
                      "",
                      ""
                    },
                    { "Name",
                      "",
                      ""
                    },   // column name
                    { "SQL-Typ",
                      "",
                      ""
                    },
                    { "Relativer Pfad",
                      "",
                      ""
                    },
                    { "Relativer Pfad", "", ""}, // column name
                    { "P", "", ""}, // mnemonic

                    // panel for user options
                    { "Optionen",
                      "",
                      ""
                    },
                    { "Geben Sie an, ob f\u00fcr das XML-Dokument eine " +
                      "XSL-Umsetzung durchgef\u00fchrt werden soll, bevor es " +
                      "durch die UDF verarbeitet wird. Sie k\u00f6nnen " +
                      "au\u00dferdem angeben, ob die angegebenen Spaltenpfade, " +
                      "Spaltennamen und Datentypdefinitionen in einer Datei " +
                      "gesichert werden sollen.  Diese Datei kann bei der " +
                      "n\u00e4chsten Erstellung einer UDF mit Hilfe dieses " +
                      "Assistenten verwendet werden.",
                      "",
                      ""
                    },
                    { "Geben Sie an, ob die angegebenen Spaltenpfade, " +
                      "Spaltennamen und Datentypdefinitionen in einer Datei " +
                      "gesichert werden sollen.  Diese Datei kann bei der " +
                      "n\u00e4chsten Erstellung einer UDF mit Hilfe dieses " +
                      "Assistenten verwendet werden.", "", "" },

                    { "Geben Sie an, ob f\u00fcr das XML-Dokument eine " +
                      "XSL-Umsetzung durchgef\u00fchrt werden soll, bevor es " +
                      "durch die UDF verarbeitet wird. Die XSLTransform-UDFs " +
                      "m\u00fcssen auf der Zieldatenbank verf\u00fcgbar sein, um " +
                      "die XSL-Umsetzung durchzuf\u00fchren. Sie k\u00f6nnen " +
                      "au\u00dferdem angeben, ob die angegebenen Spaltenpfade, " +
                      "Spaltennamen und Datentypdefinitionen in einer Datei " +
                      "gesichert werden sollen.  Diese Datei kann bei der " +
                      "n\u00e4chsten Erstellung einer UDF mit Hilfe dieses " +
                      "Assistenten verwendet werden.",
                      "",
                      ""
                    },

                    // checkbox choice
                    { "Entsprechende Tabellensicht erstellen",
                      "",
                      ""
                    },
                    { "T",
                      "",
                      ""
                    },

                    { "Sichtname",
                      "",
                      ""
                    },
                    { "i",
                      "",
                      ""
                    },
                    { "Sicht - Kommentar",
                      "",
                      ""
                    },
                    { "m",
                      "",
                      ""
                    },

                    // checkbox choice
                    { "Pfadangaben und Spaltendefinitionen in einer Datei sichern",
                      "",
                      ""
                    },
                    { "s",
                      "",
                      ""
                    },

                    { "Dateiname",
                      "",
                      ""
                    },   // field label for saved definition file
                    { "n",
                      "",
                      ""
                    },

                    { "Eingabeparametertyp f\u00fcr XSL-Dokument (Formatvorlage)",
                      "",
                      ""
                    },

                    // checkbox
                    { "XSL-Umsetzung f\u00fcr XML-Dokument durchf\u00fchren",
                      "",
                      ""
                    },
                    { "X",
                      "",
                      ""
                    },

                    { "XSLDOC",
                      "",
                      ""
                    },

                    // Summary panel
                    { "Die von Ihnen angegebenen Tabellen-UDF-Einstellungen " +
                      "sind hier zusammengefasst. Wenn Sie 'Fertig stellen' " +
                      "anklicken, erstellt der Assistent die DB2-Tabellen-UDF. " +
                      "Wenn die unterst\u00fctzenden UDFs noch nicht auf der " +
                      "Zieldatenbank vorhanden sind, erstellt der Assistent " +
                      "diese ebenfalls. Zum \u00c4ndern der Auswahl klicken Sie " +
                      "'Zur\u00fcck' an, um zu den vorherigen Seiten des " +
                      "Assistenten zur\u00fcckzukehren.",
                      "",
                      ""
                    },
                    { "Absoluter Pfad f\u00fcr das Tabellenelement",
                      "",
                      ""},
                    { "Relativer Pfad f\u00fcr das Zeilenelement",
                      "",
                      ""},
                    { "VARCHAR",
                      "",
                      ""},
                    { "CLOB",
                      "",
                      ""},

                    {"Dateiname", "", ""},
                    { "Vorhandene \u00fcberschreiben", "", ""},
                    { "Kommentar", "", ""},

                    { "XSL-Umsetzung f\u00fcr XML-Dokument durchf\u00fchren", "", ""},
                    { "Pfadangaben und Spaltendefinitionen in einer Datei sichern", "", ""},

                    // ui error messages
                    {"Die XML-Tabellenfunktion ''{0}'' wurde erfolgreich erstellt.",
                     "",
                     ""
                    },
                    {"Die XML-Tabellenfunktion ''{0}'' konnte nicht erstellt werden.",
                      "",
                      ""
                    },
                    {"Die XML-Tabellenfunktion konnte nicht erstellt werden.",
                      "",
                      ""
                    },

                    {"Die XML-Tabellenfunktion wurde erfolgreich erstellt.",
                      "",
                      ""
                    },
                    {"Aus dem XML-Dokument konnten keine Daten extrahiert werden.",
                      "",
                      ""
                    },

                    {"Der Versuch, das XML-Dokument zu lesen, war nicht erfolgreich.",
                      "",
                      ""
                    },
                    {"Der Versuch, die Definitionsdatei zu lesen, war nicht erfolgreich.",
                      "",
                      ""
                    },

                    {"Die unterst\u00fctzenden XML-UDFs konnten auf der " +
                      "Zieldatenbank nicht erstellt werden. Die unterst\u00fctzenden " +
                      "XML-UDFs m\u00fcssen erfolgreich erstellt werden, damit " +
                      "dieser Assistent die XML-Tabellen-UDF erstellen kann.",
                      "",
                      ""
                    },

                    { "Der folgende Fehler trat auf:", "", ""},

                    {"Der Versuch, die Standardpfade aus dem XML-Importdokument " +
                      "zu extrahieren, war nicht erfolgreich.",
                      "",
                      ""
                    },
                    { "Das XML-Dokument ist entweder ung\u00fcltig, oder die " +
                      "Pfade f\u00fcr die Tabellen- und Zeilenelemente konnten " +
                      "nicht identifiziert werden.",
                      "",
                      ""
                    },
                    { "Assistent f\u00fcr die Erstellung der OLE-DB-Tabellenfunktion",
                      "",
                      ""
                    },
                    { "Verbindung testen",
                      "",
                      ""
                    },
                    {"UDF-Name", "", ""},
                    { "Dieser Assistent unterst\u00fctzt Sie beim Erstellen einer " +
                      "Tabellen-UDF (UDF = benutzerdefinierte Funktion), die " +
                      "Daten im Tabellenformat aus einer OLE-DB-Datenquelle " +
                      "extrahiert. Dar\u00fcber hinaus k\u00f6nnen Sie eine Sicht " +
                      "f\u00fcr die Tabellen-UDF erstellen und die UDF-Daten in " +
                      "die neue DB2-Tabelle importieren. \n\n" +
                      " Geben Sie den Namen der Tabellen-UDF und wahlweise " +
                      "einen Kommentar an.",
                      "",
                      ""
                    },
                    {"UDF-Name", "", ""},
                    {"U", "", ""},
                    {"Kommentare", "", ""},
                    {"m", "", ""},
                    {"Vorhandene \u00fcberschreiben", "", ""},
                    { "V", "", ""},

                    // OLE DB provider configuration keys
                    { "OLE-DB-Provider", "", ""},
                    { "Geben Sie die Verbindungszeichenfolge f\u00fcr den " +
                      "OLE-DB-Provider an oder klicken Sie 'Zeichenfolge " +
                      "erstellen' an, um die Zeichenfolge mit Hilfe des " +
                      "Assistenten f\u00fcr OLE-DB-Verbindungszeichenfolgen " +
                      "automatisch zu erstellen.",
                      "",
                      ""
                    },
                    { "Verbindungszeichenfolge", "", ""},
                    { "Zeichenfolge erstellen", "", ""},
                    { "i", "", ""},
                    { "Verbindung testen", "", ""},
                    { "t", "", ""},

                    // source data keys
                    { "Quellendaten", "", ""},
                    { "Geben Sie eine OLE-DB-Quellendatentabelle oder eine " +
                      "SQL-Abfrage f\u00fcr den Zugriff auf eine Datenquelle an.  " +
                      "Verwenden Sie den Knopf 'Beispielinhalt anzeigen', um " +
                      "ein Beispiel f\u00fcr den Inhalt der Tabellen-UDF anzuzeigen.",
                      "",
                      ""
                    },
                    { "Auf Quellendaten \u00fcber eine Tabelle zugreifen", "", ""},
                    { "T", "", ""},
                    { "Name", "", ""},
                    { "N", "", ""},
                    { "Auf Quellendaten \u00fcber eine SQL-Abfrage zugreifen", "", ""},
                    { "Q", "", ""},
                    { "Beispielinhalt anzeigen", "", ""},
                    { "B", "", ""},
                    { "Die Nummerierung von Spalten ist in der ausgew\u00e4hlten "+
                      "Tabelle nicht zul\u00e4ssig.",
                      "",
                      ""
                    },
                    { "Es wurde eine nicht zul\u00e4ssige Abfrageanweisung eingegeben.",
                      "", ""},

                    // columns data keys
                    { "Datenspalten", "", ""},
                    { "W\u00e4hlen Sie die Quellendatenspalten aus oder definieren " +
                      "Sie sie. Wenn die Liste der verf\u00fcgbaren Spalten leer " +
                      "ist, klicken Sie auf 'Hinzuf\u00fcgen', um eine Spalte zu " +
                      "definieren, die zur Liste der ausgew\u00e4hlten Spalten " +
                      "hinzugef\u00fcgt werden soll. Um eine von Ihnen definierte " +
                      "Spalte zu entfernen, die Spalte ausw\u00e4hlen und auf " +
                      "'Entfernen' klicken.",
                      "",
                      ""
                    },
                    { "Verf\u00fcgbare Spalten", "", ""},
                    { "Ausgew\u00e4hlte Spalten", "", ""},
                    { "Hinzuf\u00fcgen...", "", ""},
                    { "H", "", ""},
                    { "Entfernen", "", ""},
                    { "E", "", ""},
                    { "Beispielinhalt anzeigen", "", ""},
                    { "B", "", ""},
                    { "Der Spaltenname ist bereits vorhanden.", "", ""},

                    // data type mapping keys
                    { "Spaltenzuordnung", "", ""},
                    { "Geben Sie die Typzuordnungen f\u00fcr die " +
                      "OLE-DB-zu-DB2-Datentypen an.",
                      "",
                      ""
                    },
                    { "Zuordnung des Spaltentyps", "", ""},
                    { "Name", "", ""}, // column name
                    { "OLE-DB-Typ", "", ""},
                    { "DB2-Typ", "", ""},
                    { "\u00c4ndern...", "", ""},
                    { "d", "", ""},
                    { "Nach oben", "", ""},
                    { "o", "", ""},
                    { "Nach unten", "", ""},
                    { "u", "", ""},
                    {"Fehler bei der Ausf\u00fchrung der SQL-Anweisung.",   "", ""},

                    { "F\u00fcr Bitdaten", "", ""},
                    { "Optionen", "", ""},
                    { "Geben Sie beliebige Datenzugriffsoptionen an.  Sie " +
                      "k\u00f6nnen eine Sicht f\u00fcr die Tabellen-UDF erstellen " +
                      "und die Tabellen-UDF-Daten in eine neue DB2-Tabelle " +
                      "importieren.",
                      "",
                      ""
                    },

                    { "Entsprechende Tabellensicht erstellen", "", ""},
                    { "T", "", ""},

                    { "Neue Tabelle erstellen und die UDF-Daten in diese Tabelle importieren",
                      "",
                       ""},
                    { "u", "", ""},

                    { "Name", "", ""},
                    { "Tabellenname", "", ""},
                    { "l", "", ""},

                    { "Sichtname", "", ""},
                    { "i", "", ""},

                    { "Kommentare", "", ""},

                    // OLE DB Connection String Wizard displayed text keys
                    { "Assistent zur Erstellung einer Verbindungszeichenfolge " +
                      "f\u00fcr den OLE-DB-Provider", "", ""},
                    {"Provider", "", ""},
                    { "W\u00e4hlen Sie den OLE-DB-Provider f\u00fcr die Daten aus, " +
                      "auf die Sie zugreifen m\u00f6chten.",
                      "",
                      ""
                    },
                    { "OLE-DB-Provider", "", ""},
                    {"Provider-Beschreibung", "", ""},

                    { "Verbindung", "", ""},

                    // checkbox and button text
                    { "Aktuelle Benutzer-ID/Kennwort verwenden", "", ""},
                    { "v", "", ""},
                    { "Benutzer-ID", "", ""},
                    { "I", "", ""},
                    { "Kennwort", "", ""},
                    { "K", "", ""},
                    { "Verbindung testen", "", ""},
                    { "t", "", ""},

                    { "SQL-Server", "", ""},
                    { "Datei", "", ""},
                    { "Repository-Datenbank", "", ""},
                    { "Paketname", "", ""},
                    { "Paket-GUID", "", ""},
                    { "Versions-GUID", "", ""},
                    { "Paketoptionen", "", ""},

                    { "Datei ausw\u00e4hlen", "", ""},
                    { "Ausw\u00e4hlen", "", ""},
                    { "Geben Sie den Pfad und den Namen f\u00fcr die " +
                      "OLE-DB-Quellendatenbankdatei an.  Da der Dateipfad " +
                      "relativ zum DB2-Server angegeben werden muss, m\u00fcssen " +
                      "Sie sicherstellen, dass Sie den korrekten " +
                      "Laufwerkbuchstaben verwenden.",
                      "",
                      ""
                    },
                    { "Datenbankdatei", "", ""},
                    { "D", "", ""},

                    { "W\u00e4hlen Sie den Namen der Datenquelle aus.  Klicken " +
                      "Sie 'Aktualisieren' an, um die Liste der Datenquellen " +
                      "zu aktualisieren.",
                      "",
                      ""
                    },
                    { "Datenquellenname", "", ""},
                    { "D", "", ""},
                    { "Aktualisieren", "", ""},
                    { "A", "", ""},

                    { "Geben Sie den Namen des Servers und die Position der " +
                      "Datenbankdatei an.",
                      "",
                      ""
                    },
                    { "Datenquelle", "", ""},
                    { "D", "", ""},
                    { "Speicherposition", "", ""},
                    { "p", "", ""},

                    { "Geben Sie den Pakettyp, die Position, den Namen des " +
                      "Servers und die Paketoptionen an.",
                      "",
                      ""
                    },
                    { "Speichertyp", "", ""},
                    { "Speichername", "", ""},
                    { "p", "", ""},
                    { "Pakettyp", "", ""},
                    { "k", "", ""},
                    { "Paketdaten", "", ""},
                    { "d", "", ""},
                    { "Paketkennwort", "", ""},
                    { "w", "", ""},

                    { "Geben Sie den Namen des Servers an, auf dem sich die " +
                      "Datenbank befindet.",
                      "",
                      ""
                    },
                    { "Servername", "", ""},
                    { "n", "", ""},

                    { "Geben Sie den Namen des Servers und den Namen der " +
                      "Datenbankdatei an.",
                      "",
                      ""
                    },
                    { "Servername", "", ""},
                    { "r", "", ""},
                    { "Datenbankname", "", ""},
                    { "D", "", ""},

                    { "Geben Sie die Datenquelle an.", "", ""},
                    { "Datenquelle", "", ""},
                    { "D", "", ""},

                    { "Geben Sie zus\u00e4tzliche Einstellungen f\u00fcr den " +
                      "Provider an.  Da die Einstellungen Provider-spezifisch " +
                      "sind, m\u00fcssen Sie sicherstellen, dass Sie mit den " +
                      "einzelnen Einstellungen vertraut sind, bevor Sie " +
                      "\u00c4nderungen vornehmen.",
                      "",
                      ""
                    },
                    { "Ausgew\u00e4hlte Tabelle", "", ""},
                    { "Sicht erstellt?", "", ""},
                    { "Tabelle erstellt?", "", ""},
                    { "Datenquelle", "", ""},

                    { "Die von Ihnen angegebenen Tabellen-UDF-Einstellungen " +
                      "sind hier zusammengefasst. Wenn Sie 'Fertig stellen' " +
                      "anklicken, erstellt der Assistent die Tabellen-UDF und " +
                      "alle zugeh\u00f6rigen Sichten bzw. Tabellen.",
                      "",
                      ""
                    },
                    { "Eine OLE-DB-Tabellen-UDF wurde erfolgreich erstellt.", "", ""},
                    { "Eine Sicht f\u00fcr die Tabellen-UDF wurde erfolgreich erstellt.",
                      "",
                      ""
                    },
                    { "Eine Tabelle mit den importierten Tabellen-UDF-Daten " +
                      "wurde erfolgreich erstellt.",
                      "",
                      ""
                    }
               };
    }
}
