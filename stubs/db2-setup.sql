-- Stand-in for the DB2 server side that UDF Assist's wizards expect, not available here:
-- the catalog views SYSCAT.SCHEMATA and SYSCAT.FUNCTIONS, the DB2 MQSeries functions (schema DB2MQ),
-- the XML shredding helper UDFs (schema XUDFS) and DB2XML.XSLTRANSFORMTOCLOB, and the OLE DB helper
-- functions. Load it into each database that stands in for a DB2 alias (sample, mqdb) with psql,
-- as the database's owner; the stand-in JDBC driver (stubs/java/COM/ibm/db2/jdbc/app) rewrites the
-- wizards' DB2 statements to use these objects. Loading it again starts the stand-ins afresh.
--   MQSeries: a queue is the table DB2MQ.QUEUE; the service point names the queue, policies are ignored.
--   OLE DB:   every provider listed in OLEDB.PROVIDERS reads this same database, whatever its data source.
\set ON_ERROR_STOP on
BEGIN;
SET LOCAL client_min_messages = warning;

DROP SCHEMA IF EXISTS syscat, db2mq, xudfs, db2xml, oledb CASCADE;
DROP FUNCTION IF EXISTS oledbproviders, oledbdatasources, oledbinitprops, oledblisttables,
    oledblistcolumns, oledbtestconnect CASCADE;

-- xslt_process (xml2) for DB2XML.XSLTRANSFORMTOCLOB; only a superuser can add it
DO $$ BEGIN
    CREATE EXTENSION IF NOT EXISTS xml2;
EXCEPTION WHEN OTHERS THEN
    RAISE WARNING 'xml2 not added (%): XSL transformation is unavailable', SQLERRM;
END $$;

------------------------------------------------------------------------------------------------
-- Catalog views (DB2 names are upper case, PostgreSQL's lower case)
CREATE SCHEMA syscat;

CREATE VIEW syscat.schemata AS
    SELECT upper(nspname)::varchar(128) AS schemaname, pg_get_userbyid(nspowner)::varchar(128) AS owner
    FROM pg_namespace;

-- A function's specific names are those that its comment lists after SPECIFIC, else its name
CREATE VIEW syscat.functions AS
    SELECT upper(n.nspname)::varchar(128) AS funcschema, upper(p.proname)::varchar(128) AS funcname,
           coalesce(s.name, upper(p.proname))::varchar(128) AS specificname
    FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace
    LEFT JOIN LATERAL regexp_split_to_table(substring(obj_description(p.oid, 'pg_proc') FROM '^SPECIFIC (.*)$'), ' ')
        AS s(name) ON true;

------------------------------------------------------------------------------------------------
-- MQSeries: messages wait in DB2MQ.QUEUE under the service point that they were sent to
CREATE SCHEMA db2mq;

CREATE TABLE db2mq.queue (
    id       serial PRIMARY KEY,
    service  varchar(48) NOT NULL,
    msg      varchar(4000),
    correlid varchar(24)
);

-- the columns of MQREADALL and MQRECEIVEALL
CREATE TYPE db2mq.message AS (
    msg varchar(4000), correlid varchar(24), topic varchar(40), qname varchar(48),
    msgid char(24), msgformat varchar(8));

-- the queue of a service point; no service point means the default one
CREATE FUNCTION db2mq.service(sp varchar) RETURNS varchar LANGUAGE sql IMMUTABLE
    RETURN upper(coalesce(sp, 'DB2.DEFAULT.SERVICE'));

CREATE FUNCTION db2mq.mqsend(sp varchar, pol varchar, msg varchar, correlid varchar) RETURNS varchar(1)
    LANGUAGE sql BEGIN ATOMIC
    INSERT INTO db2mq.queue (service, msg, correlid) VALUES (db2mq.service(sp), msg, correlid);
    SELECT '1';
END;
CREATE FUNCTION db2mq.mqsend(msg varchar) RETURNS varchar(1) LANGUAGE sql
    RETURN db2mq.mqsend(NULL, NULL, msg, NULL);
CREATE FUNCTION db2mq.mqsend(sp varchar, msg varchar) RETURNS varchar(1) LANGUAGE sql
    RETURN db2mq.mqsend(sp, NULL, msg, NULL);
CREATE FUNCTION db2mq.mqsend(sp varchar, pol varchar, msg varchar) RETURNS varchar(1) LANGUAGE sql
    RETURN db2mq.mqsend(sp, pol, msg, NULL);

-- the first n messages (all when n is null) of a service point's queue, oldest first
CREATE FUNCTION db2mq.mqreadall(sp varchar, pol varchar, n integer) RETURNS SETOF db2mq.message
    LANGUAGE sql BEGIN ATOMIC
    SELECT q.msg, q.correlid, NULL::varchar(40), q.service, lpad(q.id::text, 24, '0')::char(24), 'MQSTR'::varchar(8)
    FROM db2mq.queue q WHERE q.service = db2mq.service(sp) ORDER BY q.id LIMIT n;
END;

-- the same messages, taken off the queue
CREATE FUNCTION db2mq.mqreceiveall(sp varchar, pol varchar, n integer) RETURNS SETOF db2mq.message
    LANGUAGE sql BEGIN ATOMIC
    WITH taken AS (
        DELETE FROM db2mq.queue WHERE id IN (
            SELECT q.id FROM db2mq.queue q WHERE q.service = db2mq.service(sp) ORDER BY q.id LIMIT n)
        RETURNING *)
    SELECT t.msg, t.correlid, NULL::varchar(40), t.service, lpad(t.id::text, 24, '0')::char(24), 'MQSTR'::varchar(8)
    FROM taken t ORDER BY t.id;
END;

-- the argument lists that the wizards send: [service [, policy]] [, row limit]
CREATE FUNCTION db2mq.mqreadall() RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreadall(NULL, NULL, NULL); END;
CREATE FUNCTION db2mq.mqreadall(n integer) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreadall(NULL, NULL, n); END;
CREATE FUNCTION db2mq.mqreadall(sp varchar) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreadall(sp, NULL, NULL); END;
CREATE FUNCTION db2mq.mqreadall(sp varchar, n integer) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreadall(sp, NULL, n); END;
CREATE FUNCTION db2mq.mqreadall(sp varchar, pol varchar) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreadall(sp, pol, NULL); END;
CREATE FUNCTION db2mq.mqreceiveall() RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreceiveall(NULL, NULL, NULL); END;
CREATE FUNCTION db2mq.mqreceiveall(n integer) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreceiveall(NULL, NULL, n); END;
CREATE FUNCTION db2mq.mqreceiveall(sp varchar) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreceiveall(sp, NULL, NULL); END;
CREATE FUNCTION db2mq.mqreceiveall(sp varchar, n integer) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreceiveall(sp, NULL, n); END;
CREATE FUNCTION db2mq.mqreceiveall(sp varchar, pol varchar) RETURNS SETOF db2mq.message LANGUAGE sql
    BEGIN ATOMIC SELECT * FROM db2mq.mqreceiveall(sp, pol, NULL); END;

-- the oldest message, left on the queue (like DB2's MQREAD, no row limit)
CREATE FUNCTION db2mq.mqread(sp varchar, pol varchar) RETURNS varchar(4000) LANGUAGE sql
    RETURN (SELECT m.msg FROM db2mq.mqreadall(sp, pol, 1) m);
CREATE FUNCTION db2mq.mqread() RETURNS varchar(4000) LANGUAGE sql RETURN db2mq.mqread(NULL, NULL);
CREATE FUNCTION db2mq.mqread(sp varchar) RETURNS varchar(4000) LANGUAGE sql RETURN db2mq.mqread(sp, NULL);

-- field n (from 1) of a delimited message; an empty field is null
CREATE FUNCTION db2mq.getcol(msg varchar, delim varchar, n integer) RETURNS varchar(4000) LANGUAGE sql IMMUTABLE
    RETURN nullif(split_part(msg, delim, n), '');

------------------------------------------------------------------------------------------------
-- XML: XSHREDDER keeps the row elements that the paths select in a session table and returns
-- their numbers; XSHREDCOLUMN reads a value from a row element by a path relative to it.
-- They are volatile so that XSHREDCOLUMN sees the rows that XSHREDDER added in the same query.
CREATE SCHEMA xudfs;

CREATE FUNCTION xudfs.xshredder(doc text, tablepath varchar, rowpath varchar) RETURNS TABLE (xrow integer)
    LANGUAGE plpgsql AS $$
BEGIN
    IF to_regclass('pg_temp.xudfs_rows') IS NULL THEN
        CREATE TEMP TABLE xudfs_rows (xrow serial PRIMARY KEY, node xml);
    END IF;
    RETURN QUERY
        WITH added AS (
            INSERT INTO pg_temp.xudfs_rows (node)
            SELECT unnest(xpath('/' || trim(BOTH '/' FROM tablepath) || '/' || trim(BOTH '/' FROM rowpath),
                                xmlparse(DOCUMENT doc)))
            RETURNING xudfs_rows.xrow)
        SELECT a.xrow FROM added a ORDER BY a.xrow;
END $$;

CREATE FUNCTION xudfs.xshredcolumn_clob(xrow integer, colpath varchar) RETURNS text LANGUAGE plpgsql AS $$
BEGIN
    RETURN (SELECT x.v FROM pg_temp.xudfs_rows r, XMLTABLE('/*' PASSING r.node COLUMNS v text PATH colpath) x
            WHERE r.xrow = $1);
END $$;

CREATE FUNCTION xudfs.xshredcolumn(xrow integer, colpath varchar) RETURNS varchar(32000) LANGUAGE sql
    RETURN xudfs.xshredcolumn_clob(xrow, colpath);

-- XSHREDDER stands for DB2's VARCHAR and CLOB forms alike
COMMENT ON FUNCTION xudfs.xshredder IS 'SPECIFIC XUDFS080101 XUDFS080102';
COMMENT ON FUNCTION xudfs.xshredcolumn IS 'SPECIFIC XUDFS080103';
COMMENT ON FUNCTION xudfs.xshredcolumn_clob IS 'SPECIFIC XUDFS080104';

CREATE SCHEMA db2xml;

CREATE FUNCTION db2xml.xsltransformtoclob(xmldoc text, xsldoc text) RETURNS text LANGUAGE plpgsql AS $$
BEGIN
    IF to_regprocedure('xslt_process(text,text)') IS NULL THEN
        RAISE EXCEPTION 'XSL transformation needs the xml2 extension (CREATE EXTENSION xml2)';
    END IF;
    RETURN xslt_process(xmldoc, xsldoc);
END $$;

-- DB2 8 form: the third argument asks for validation, which the stand-in does not do
CREATE FUNCTION db2xml.xsltransformtoclob(xmldoc text, xsldoc text, validate integer) RETURNS text
    LANGUAGE sql RETURN db2xml.xsltransformtoclob(xmldoc, xsldoc);

------------------------------------------------------------------------------------------------
-- OLE DB: the providers that the stand-in knows, each with the names of its initialization
-- properties; all of them read this same database.
CREATE SCHEMA oledb;

CREATE TABLE oledb.providers (
    id          varchar(64) PRIMARY KEY,
    name        varchar(64) NOT NULL,
    description varchar(128) NOT NULL,
    props       varchar(32)[] NOT NULL
);

INSERT INTO oledb.providers VALUES
    ('IBMDADB2', 'IBMDADB2', 'IBM OLE DB Provider for DB2', '{Data Source,User ID,Password}'),
    ('Microsoft.Jet.OLEDB.3.51', 'Microsoft.Jet.OLEDB.3.51', 'Microsoft Jet 3.51 OLE DB Provider', '{Data Source,User ID,Password}'),
    ('Microsoft.Jet.OLEDB.4.0', 'Microsoft.Jet.OLEDB.4.0', 'Microsoft Jet 4.0 OLE DB Provider', '{Data Source,User ID,Password}'),
    ('MSDASQL', 'MSDASQL', 'Microsoft OLE DB Provider for ODBC Drivers', '{Data Source,User ID,Password}'),
    ('MSOLAP', 'MSOLAP', 'Microsoft OLE DB Provider for OLAP Services', '{Data Source,Location,User ID,Password}'),
    ('DTSPackageDSO', 'DTSPackageDSO', 'Microsoft OLE DB Provider for DTS Packages', '{Data Source}'),
    ('MSDAORA', 'MSDAORA', 'Microsoft OLE DB Provider for Oracle', '{Data Source,User ID,Password}'),
    ('SQLOLEDB', 'SQLOLEDB', 'Microsoft OLE DB Provider for SQL Server', '{Data Source,Initial Catalog,User ID,Password}'),
    ('MSDAOSP', 'MSDAOSP', 'Microsoft OLE DB Simple Provider', '{Data Source}');

-- 1 when the connection string names a known provider, an error otherwise
CREATE FUNCTION oledbtestconnect(constr varchar) RETURNS integer LANGUAGE plpgsql AS $$
DECLARE
    provider text := trim(substring(constr FROM '(?i)(?:^|;)\s*Provider\s*=([^;]*)'));
BEGIN
    IF NOT EXISTS (SELECT 1 FROM oledb.providers p WHERE upper(p.id) = upper(provider)) THEN
        RAISE EXCEPTION 'OLE DB provider "%" is not registered', coalesce(provider, '');
    END IF;
    RETURN 1;
END $$;

CREATE FUNCTION oledbproviders() RETURNS TABLE (id varchar, name varchar, description varchar)
    LANGUAGE sql BEGIN ATOMIC
    SELECT p.id, p.name, p.description FROM oledb.providers p ORDER BY p.description;
END;

-- the data sources of an enumerator: the databases of this server
CREATE FUNCTION oledbdatasources(enumerator varchar) RETURNS TABLE (name varchar, description varchar)
    LANGUAGE sql BEGIN ATOMIC
    SELECT d.datname::varchar, shobj_description(d.oid, 'pg_database')::varchar
    FROM pg_database d WHERE d.datallowconn AND NOT d.datistemplate ORDER BY d.datname;
END;

-- a provider's initialization properties with their values for this session
CREATE FUNCTION oledbinitprops(providerid varchar) RETURNS TABLE (description varchar, value varchar)
    LANGUAGE sql BEGIN ATOMIC
    SELECT prop, CASE prop WHEN 'Data Source' THEN current_database()
                           WHEN 'Initial Catalog' THEN current_database()
                           WHEN 'User ID' THEN session_user
                           WHEN 'Location' THEN coalesce(host(inet_server_addr()), 'localhost')
                           ELSE '' END::varchar
    FROM oledb.providers p, unnest(p.props) prop
    WHERE upper(p.id) = upper(providerid);
END;

-- tables and views outside the system and stand-in schemas; no schema when the name alone finds it
CREATE FUNCTION oledblisttables(constr varchar) RETURNS TABLE ("schema" varchar, name varchar, type varchar)
    LANGUAGE plpgsql AS $$
BEGIN
    PERFORM oledbtestconnect(constr);
    RETURN QUERY
        SELECT CASE WHEN pg_table_is_visible(c.oid) THEN '' ELSE n.nspname END::varchar,
               c.relname::varchar, CASE WHEN c.relkind IN ('v', 'm') THEN 'VIEW' ELSE 'TABLE' END::varchar
        FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace
        WHERE c.relkind IN ('r', 'p', 'v', 'm', 'f')
          AND n.nspname NOT IN ('pg_catalog', 'information_schema', 'syscat', 'db2mq', 'xudfs', 'db2xml', 'oledb')
          AND n.nspname NOT LIKE 'pg\_%'
        ORDER BY 1, 2;
END $$;

-- the columns of a table, or of a query, with OLE DB and DB2 types
CREATE FUNCTION oledblistcolumns(constr varchar, source varchar)
    RETURNS TABLE (name varchar, type varchar, db2type varchar, columnsize integer, "precision" integer, scale integer)
    LANGUAGE plpgsql AS $$
DECLARE
    rel regclass;
    isquery boolean := source ~* '^\s*(SELECT|WITH|VALUES)\M';
BEGIN
    PERFORM oledbtestconnect(constr);
    IF isquery THEN
        EXECUTE 'CREATE TEMP VIEW oledb_query_columns AS ' || source;
        rel := to_regclass('pg_temp.oledb_query_columns');
    ELSE
        rel := to_regclass(source);
        IF rel IS NULL THEN
            RAISE EXCEPTION 'table % not found', source;
        END IF;
    END IF;
    RETURN QUERY
        SELECT a.attname::varchar, m.oletype::varchar, m.db2type::varchar, m.size, m.prec, m.scale
        FROM pg_attribute a JOIN pg_type t ON t.oid = a.atttypid,
        LATERAL (SELECT CASE WHEN a.atttypmod > 4 THEN a.atttypmod - 4 END AS len) l,
        LATERAL (SELECT * FROM (VALUES
            ('int2', 'DBTYPE_I2', 'SMALLINT', 5, 5, 0),
            ('int4', 'DBTYPE_I4', 'INTEGER', 10, 10, 0),
            ('int8', 'DBTYPE_I8', 'BIGINT', 19, 19, 0),
            ('bool', 'DBTYPE_BOOL', 'INTEGER', 10, 10, 0),
            ('numeric', 'DBTYPE_NUMERIC', 'DECIMAL', coalesce(l.len >> 16, 31), coalesce(l.len >> 16, 31), coalesce(l.len & 65535, 8)),
            ('float4', 'DBTYPE_R4', 'REAL', 7, 7, 0),
            ('float8', 'DBTYPE_R8', 'DOUBLE', 15, 15, 0),
            ('bpchar', 'DBTYPE_STR', 'CHAR', coalesce(l.len, 1), 0, 0),
            ('varchar', 'DBTYPE_STR', 'VARCHAR', coalesce(l.len, 32672), 0, 0),
            ('bytea', 'DBTYPE_BYTES', 'BLOB', 1048576, 0, 0),
            ('date', 'DBTYPE_DBDATE', 'DATE', 10, 0, 0),
            ('time', 'DBTYPE_DBTIME', 'TIME', 8, 0, 0),
            ('timestamp', 'DBTYPE_DBTIMESTAMP', 'TIMESTAMP', 26, 0, 0),
            ('timestamptz', 'DBTYPE_DBTIMESTAMP', 'TIMESTAMP', 26, 0, 0),
            ('', 'DBTYPE_STR', 'CLOB', 1048576, 0, 0)) AS v (typname, oletype, db2type, size, prec, scale)
            WHERE v.typname IN (t.typname, '') ORDER BY v.typname DESC LIMIT 1) m
        WHERE a.attrelid = rel AND a.attnum > 0 AND NOT a.attisdropped
        ORDER BY a.attnum;
    IF isquery THEN
        DROP VIEW pg_temp.oledb_query_columns;
    END IF;
END $$;

COMMIT;
