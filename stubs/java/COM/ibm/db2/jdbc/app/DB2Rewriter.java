/* Stand-in for the DB2 SQL dialect, for the DB2 JDBC driver stand-in (DB2Driver): rewrites the DB2 forms
 * that UDF Assist's wizards send and PostgreSQL lacks; everything else is passed on as it is.
 * The objects that the rewritten statements call come from stubs/db2-setup.sql. */
package COM.ibm.db2.jdbc.app;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DB2Rewriter {
    private static final Pattern LITERAL = Pattern.compile("'(?:[^']++|'')*+'|\"(?:[^\"]++|\"\")*+\"");
    private static final Pattern QUOTED = Pattern.compile("\uE000(\\d+)\uE000");
    private static final Pattern TABLE_FUNCTION = Pattern.compile("(?i)\\bFROM\\s+TABLE\\s*\\(");
    private static final Pattern CAST_FUNCTION = Pattern.compile("(?i)(?<![\\w.$])(SMALLINT|INTEGER|INT|BIGINT"
            + "|DECIMAL|DEC|REAL|DOUBLE|CHAR|VARCHAR|GRAPHIC|VARGRAPHIC|CLOB|DBCLOB|BLOB|DATE|TIMESTAMP|TIME)\\s*\\(");
    private static final Pattern TYPE_LENGTH = Pattern.compile("(?i)\\s*\\d+\\s*[KMG]?\\s*(,\\s*\\d+\\s*)?");
    private static final Pattern SQL_BODY = Pattern.compile(
            "(?is)(\\s*CREATE\\s+FUNCTION\\b.*?\\bRETURNS\\s+TABLE\\b.*?\\bLANGUAGE\\s+SQL\\b).*?\\bRETURN\\b(.*)");
    private static final Pattern OLEDB_BODY = Pattern.compile(
            "(?is)(\\s*CREATE\\s+FUNCTION\\b.*?)\\bLANGUAGE\\s+OLEDB\\s+EXTERNAL\\s+NAME\\s+\uE000(\\d+)\uE000\\s*");
    private static final Pattern RETURNS_TABLE = Pattern.compile("(?i)\\bRETURNS\\s+TABLE\\s*\\(");
    private static final Pattern COMMENT_ON_TABLE = Pattern.compile("(?is)(\\s*COMMENT\\s+ON\\s+)TABLE(\\s+(\\S+)\\s+IS\\b.*)");

    /**
     * rewrite: the statement in PostgreSQL's form. String literals and quoted
     * names are set aside first, so that only the SQL text around them is changed.
     */
    static String rewrite(String sql, Connection pg) throws SQLException {
        Vector quoted = new Vector();
        String s = mask(sql, quoted);
        // VALUES expr -> SELECT expr
        s = s.replaceFirst("^\\s*(?i:VALUES)\\b", "SELECT");
        s = tableFunctions(s);
        // CAST(BLOB(x) AS GRAPHIC(n)) reads the characters of x as they are
        s = s.replaceAll("(?i)\\bCAST\\s*\\(\\s*BLOB\\s*\\(", "CAST((");
        s = castFunctions(s);
        s = types(s);
        // CREATE FUNCTION ... RETURNS TABLE (...) LANGUAGE SQL <options> RETURN select -> ... BEGIN ATOMIC select; END
        Matcher m = SQL_BODY.matcher(s);
        if (m.matches())
            s = m.group(1) + " BEGIN ATOMIC " + m.group(2).trim() + "; END";
        m = OLEDB_BODY.matcher(s);
        if (m.matches())
            s = oledbBody(m.group(1), unquote((String) quoted.elementAt(Integer.parseInt(m.group(2)))));
        // COMMENT ON TABLE v -> COMMENT ON VIEW v, when v is a view
        m = COMMENT_ON_TABLE.matcher(s);
        if (m.matches() && isView(unmask(m.group(3), quoted), pg))
            s = m.group(1) + "VIEW" + m.group(2);
        return unmask(s, quoted);
    }

    /** mask: replaces each '...' literal and "..." name by <U+E000>n<U+E000>, n its index in quoted */
    private static String mask(String sql, Vector quoted) {
        Matcher m = LITERAL.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, "\uE000" + quoted.size() + "\uE000");
            quoted.addElement(m.group());
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String unmask(String s, Vector quoted) {
        Matcher m = QUOTED.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find())
            m.appendReplacement(sb, Matcher.quoteReplacement((String) quoted.elementAt(Integer.parseInt(m.group(1)))));
        m.appendTail(sb);
        return sb.toString();
    }

    /** the text of a string literal */
    private static String unquote(String literal) {
        return literal.substring(1, literal.length() - 1).replace("''", "'");
    }

    private static String literal(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /** the index of the parenthesis that closes the one at open, -1 if none */
    private static int closing(String s, int open) {
        int depth = 0;
        for (int i = open; i < s.length(); i++) {
            if (s.charAt(i) == '(')
                depth++;
            else if (s.charAt(i) == ')' && --depth == 0)
                return i;
        }
        return -1;
    }

    /** the comma separated items of a list, split outside parentheses */
    private static Vector split(String list) {
        Vector items = new Vector();
        int depth = 0, start = 0;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '(')
                depth++;
            else if (c == ')')
                depth--;
            else if (c == ',' && depth == 0) {
                items.addElement(list.substring(start, i).trim());
                start = i + 1;
            }
        }
        items.addElement(list.substring(start).trim());
        return items;
    }

    /** FROM TABLE (f(...)) AS T -> FROM f(...) AS T */
    private static String tableFunctions(String s) {
        Matcher m = TABLE_FUNCTION.matcher(s);
        while (m.find()) {
            int close = closing(s, m.end() - 1);
            if (close < 0)
                break;
            s = s.substring(0, m.start()) + "FROM " + s.substring(m.end(), close).trim() + s.substring(close + 1);
            m = TABLE_FUNCTION.matcher(s);
        }
        return s;
    }

    /**
     * castFunctions: DB2's cast functions INT(x), VARCHAR(x,n), DEC(x,p,s), ... -> CAST(x AS type);
     * a type with its length, such as VARCHAR(20) or CLOB(4M), is left to types()
     */
    private static String castFunctions(String s) {
        StringBuffer sb = new StringBuffer();
        Matcher m = CAST_FUNCTION.matcher(s);
        int from = 0;
        while (m.find(from)) {
            int open = m.end() - 1, close = closing(s, open);
            if (close < 0)
                break;
            String inner = s.substring(open + 1, close);
            sb.append(s, from, m.start());
            if (TYPE_LENGTH.matcher(inner).matches()) {
                sb.append(s, m.start(), close + 1);
            } else {
                Vector args = split(inner);
                for (int i = 0; i < args.size(); i++)
                    args.setElementAt(castFunctions((String) args.elementAt(i)), i);
                sb.append(cast(m.group(1).toUpperCase(), args));
            }
            from = close + 1;
        }
        return sb.append(s.substring(from)).toString();
    }

    private static String cast(String function, Vector args) {
        String x = (String) args.elementAt(0);
        String length = args.size() > 1 ? "(" + args.elementAt(1) + ")" : "";
        String type;
        if (function.equals("INT"))
            type = "INTEGER";
        else if (function.equals("DOUBLE"))
            type = "DOUBLE PRECISION";
        else if (function.startsWith("DEC"))
            type = "DECIMAL" + (args.size() > 2 ? "(" + args.elementAt(1) + "," + args.elementAt(2) + ")" : length);
        else if (function.equals("CHAR") || function.equals("GRAPHIC"))
            type = length.length() > 0 ? "CHAR" + length : "TEXT";
        else if (function.equals("VARCHAR") || function.equals("VARGRAPHIC"))
            type = length.length() > 0 ? "VARCHAR" + length : "TEXT";
        else if (function.endsWith("CLOB"))
            type = "TEXT";
        else if (function.equals("BLOB"))
            return "convert_to(" + x + ", 'UTF8')";
        else
            type = function;
        return "CAST(" + x + " AS " + type + ")";
    }

    /** DB2 type names -> PostgreSQL's */
    private static String types(String s) {
        s = s.replaceAll("(?i)\\b(LONG\\s+VARCHAR|VARCHAR|CHAR)(\\s*\\(\\s*\\d+\\s*\\))?\\s+FOR\\s+BIT\\s+DATA\\b", "BYTEA");
        s = s.replaceAll("(?i)\\b(DB)?CLOB\\s*\\(\\s*\\d+\\s*[KMG]?\\s*\\)", "TEXT");
        s = s.replaceAll("(?i)\\bBLOB\\s*\\(\\s*\\d+\\s*[KMG]?\\s*\\)", "BYTEA");
        s = s.replaceAll("(?i)\\bLONG\\s+VAR(CHAR|GRAPHIC)\\b", "TEXT");
        s = s.replaceAll("(?i)\\bVARGRAPHIC\\b", "VARCHAR");
        s = s.replaceAll("(?i)\\bGRAPHIC\\b", "CHAR");
        return s.replaceAll("(?i)\\bDOUBLE\\b(?!\\s+PRECISION)", "DOUBLE PRECISION");
    }

    /**
     * oledbBody: LANGUAGE OLEDB EXTERNAL NAME '!table!connection' -> a function that selects the
     * result columns by name from that table of the stand-in provider (this database);
     * '!!connection' -> one that runs the command given as its parameter
     */
    private static String oledbBody(String head, String externalName) {
        int bang = externalName.indexOf('!', 1);
        String table = externalName.substring(1, bang);
        String check = "OLEDBTESTCONNECT(" + literal(externalName.substring(bang + 1)) + ")";
        Matcher m = RETURNS_TABLE.matcher(head);
        m.find();
        Vector columns = split(head.substring(m.end(), closing(head, m.end() - 1)));
        StringBuffer select = new StringBuffer("SELECT ");
        for (int i = 0; i < columns.size(); i++) {
            String column = (String) columns.elementAt(i);
            int blank = column.indexOf(' ');
            select.append(i > 0 ? ", " : "").append("CAST(q.").append(column.substring(0, blank))
                    .append(" AS ").append(column.substring(blank + 1).trim()).append(")");
        }
        if (table.length() > 0)
            return head + "LANGUAGE SQL BEGIN ATOMIC " + select + " FROM " + table + " AS q WHERE " + check + " = 1; END";
        return head + "LANGUAGE plpgsql AS $oledb$BEGIN PERFORM " + check + "; RETURN QUERY EXECUTE "
                + literal(select + " FROM (") + " || $1 || ') AS q'; END$oledb$";
    }

    private static boolean isView(String name, Connection pg) throws SQLException {
        PreparedStatement ps = pg.prepareStatement("SELECT relkind FROM pg_class WHERE oid = to_regclass(?)");
        ps.setString(1, name);
        ResultSet rs = ps.executeQuery();
        boolean view = rs.next() && rs.getString(1).equals("v");
        ps.close();
        return view;
    }
}
