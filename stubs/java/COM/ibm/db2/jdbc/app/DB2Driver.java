/* Stand-in for the DB2 JDBC "app" driver (COM.ibm.db2.jdbc.app.DB2Driver), not available here:
 * it opens jdbc:db2:<alias> as the PostgreSQL database of that name (lower case) and rewrites the
 * DB2 forms of the statements that UDF Assist sends (see DB2Rewriter). The database needs the objects
 * of stubs/db2-setup.sql. Host, port, user and password come from the settings PGHOST, PGPORT,
 * PGUSER and PGPASSWORD (system property, then environment; default localhost, 5432, assist, assist);
 * a null or empty user means the current user, that is the settings' user and password. */
package COM.ibm.db2.jdbc.app;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2Driver implements Driver {
    private static final String PREFIX = "jdbc:db2:";

    static {
        try {
            DriverManager.registerDriver(new DB2Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        String alias = url.substring(PREFIX.length()).trim().toLowerCase();
        String user = info.getProperty("user");
        Properties props = new Properties();
        if (user == null || user.length() == 0) {
            props.setProperty("user", setting("PGUSER", "assist"));
            props.setProperty("password", setting("PGPASSWORD", "assist"));
        } else {
            props.setProperty("user", user);
            if (info.getProperty("password") != null)
                props.setProperty("password", info.getProperty("password"));
        }
        // DB2 undoes only the failing statement, not the whole transaction
        props.setProperty("autosave", "always");
        String pgUrl = "jdbc:postgresql://" + setting("PGHOST", "localhost") + ":"
                + setting("PGPORT", "5432") + "/" + alias;
        Connection pg = new org.postgresql.Driver().connect(pgUrl, props);
        return (Connection) wrap(Connection.class, pg, pg);
    }

    private static String setting(String name, String dflt) {
        String value = System.getProperty(name);
        if (value == null)
            value = System.getenv(name);
        return value != null ? value : dflt;
    }

    /**
     * wrap: a proxy for a Connection or Statement that passes every call on
     * to target, with the SQL text rewritten, and wraps created Statements too
     */
    private static Object wrap(Class type, final Object target, final Connection pg) {
        return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class[] { type },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        String name = m.getName();
                        if (args != null && args.length > 0 && args[0] instanceof String
                                && (name.startsWith("execute") || name.startsWith("prepare")
                                        || name.equals("addBatch") || name.equals("nativeSQL")))
                            args[0] = DB2Rewriter.rewrite((String) args[0], pg);
                        Object result;
                        try {
                            result = m.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (name.equals("createStatement"))
                            return wrap(Statement.class, result, pg);
                        return result;
                    }
                });
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
