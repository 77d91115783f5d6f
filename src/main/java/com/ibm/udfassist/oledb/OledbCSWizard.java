package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The wizard that builds an OLE DB provider connection string: the user picks
 * a provider, gives its connection settings and may change its other options.
 * It runs modally from its constructor; the result is getConnectString().
 */
public class OledbCSWizard extends SmartGuide
{
    protected CSProvidersPage  pgProviders;
    protected CSConnectionPage pgConnection;
    protected CSOptionsPage    pgOptions;

    // DB2 connection on which the OLE DB helper functions run (may be null)
    protected Connection targetConnection;

    protected String providerType = "";
    protected String tempConnectString = "";
    protected String connectString = "";

    /**
     * Builds the wizard and shows it; returns when it is closed.
     *
     * @param parent     the frame that the wizard belongs to
     * @param title      the title of the dialog
     * @param modal      the modal status of the dialog
     * @param targetCon  the connection to the target DB2 database
     */
    public OledbCSWizard(JFrame parent, String title, boolean modal, Connection targetCon)
    {
        super(parent, title, modal);
        targetConnection = targetCon;

        pgProviders = new CSProvidersPage(this, parent);
        pgConnection = new CSConnectionPage(this);
        pgOptions = new CSOptionsPage(this, parent);

        addPage(pgProviders);
        addPage(pgConnection);
        addPage(pgOptions);

        addWindowListener(new CfgWinAdapter());
        showCentered();
    }

    /**
     * On Finish the connection string becomes the result.
     */
    protected boolean done()
    {
        createConString(true);
        return true;
    }

    public Connection getTargetConnection()
    {
        return targetConnection;
    }

    public ImageIcon getImage(int index)
    {
        return UdfAssistImgs.getImage(index);
    }

    public String getProviderType()
    {
        return providerType;
    }

    /**
     * Sets the selected provider id. Option rows loaded for another provider are dropped.
     */
    public void setProviderType(String type)
    {
        if (!type.equals(providerType))
            pgOptions.getTableProperties().clear();
        providerType = type;
    }

    /**
     * Returns the kind of the provider: 1 Jet, 2 MSDASQL, 3 MSOLAP, 4 DTSPackageDSO,
     * 5 MSDAORA, 6 SQLOLEDB, 7 MSDAOSP, 0 any other.
     */
    public int getProviderNumber(String id)
    {
        if (id.equalsIgnoreCase("Microsoft.Jet.OLEDB.3.51") || id.equalsIgnoreCase("Microsoft.Jet.OLEDB.4.0"))
            return 1;
        if (id.equalsIgnoreCase("MSDASQL"))
            return 2;
        if (id.equalsIgnoreCase("MSOLAP"))
            return 3;
        if (id.equalsIgnoreCase("DTSPackageDSO"))
            return 4;
        if (id.equalsIgnoreCase("MSDAORA"))
            return 5;
        if (id.equalsIgnoreCase("SQLOLEDB"))
            return 6;
        if (id.equalsIgnoreCase("MSDAOSP"))
            return 7;
        return 0;
    }

    /**
     * Sets the description of the connection page for the selected provider.
     */
    public void setDesc(String desc)
    {
        pgConnection.setDescription(desc);
    }

    /**
     * Builds the connection string (without quotes) from the connection page
     * and from the options that the user changed on the options page.
     *
     * @param isFinal  true to make it the wizard's result as well
     */
    public void createConString(boolean isFinal)
    {
        Vector names = new Vector();
        Vector values = new Vector();
        int provider = getProviderNumber(providerType);

        switch (provider)
        {
            case 1:
                setProperty(names, values, "Data Source", pgConnection.getJetDataSource());
                break;
            case 2:
                setProperty(names, values, "Data Source", pgConnection.getOdbcDataSource());
                break;
            case 3:
                setProperty(names, values, "Data Source", pgConnection.getOlapDataSource());
                setProperty(names, values, "Location", pgConnection.getOlapLocation());
                break;
            case 4:
                setProperty(names, values, "Data Source", pgConnection.getDtsDataSource());
                break;
            case 5:
                setProperty(names, values, "Data Source", pgConnection.getOracleDataSource());
                break;
            case 6:
                setProperty(names, values, "Data Source", pgConnection.getSqlServer());
                setProperty(names, values, "Initial Catalog", pgConnection.getSqlDatabase());
                break;
            default:
                setProperty(names, values, "Data Source", pgConnection.getSimpleDataSource());
                break;
        }
        // DTS packages carry the logon in the data source; MSDAOSP has none
        if (provider != 4 && provider != 7)
        {
            if (!pgConnection.getDefault())
            {
                setProperty(names, values, "User ID", pgConnection.getUser());
                setProperty(names, values, "Password", pgConnection.getPassword());
            }
            else if (provider == 6)
                setProperty(names, values, "Integrated Security", "SSPI");
        }

        SmartTableModel props = pgOptions.getTableProperties();
        for (int i = 0; i < props.getRowCount(); i++)
        {
            String value = (String)props.getValueAt(i, 1);
            if (!value.equals(pgOptions.initProps.elementAt(i)))
                setProperty(names, values, (String)props.getValueAt(i, 0), value);
        }

        StringBuffer sb = new StringBuffer("Provider=" + providerType);
        for (int i = 0; i < names.size(); i++)
            sb.append(";").append(names.elementAt(i)).append("=").append(values.elementAt(i));
        tempConnectString = sb.toString();
        if (isFinal)
            connectString = tempConnectString;
    }

    // Sets the value of a connection string property, keeping the order in which they were first set.
    private static void setProperty(Vector names, Vector values, String name, String value)
    {
        for (int i = 0; i < names.size(); i++)
        {
            if (((String)names.elementAt(i)).equalsIgnoreCase(name))
            {
                values.setElementAt(value, i);
                return;
            }
        }
        names.addElement(name);
        values.addElement(value);
    }

    public String getTempConnectString()
    {
        return tempConnectString;
    }

    /**
     * @return the connection string built on Finish, "" if the wizard was cancelled
     */
    public String getConnectString()
    {
        return connectString;
    }

    /**
     * @return the rows that the OLE DB wizard's summary shows for the built connection string
     */
    public Vector getSummaryData()
    {
        Vector data = new Vector(1);
        if (!connectString.equals(""))
        {
            Vector row = new Vector(2);
            row.addElement(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_DATA_SOURCE));
            row.addElement(connectString);
            data.addElement(row);
        }
        return data;
    }
}
