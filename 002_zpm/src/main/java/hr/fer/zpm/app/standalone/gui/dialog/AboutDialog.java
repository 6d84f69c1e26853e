/*
 * Builds an information dialog: a logo on the left, a text column with the organisation lines, the
 * application name and version, the Java runtime and an optional component table, and a centred OK
 * button at the bottom. Each time it checks GUI version 1 against any other value, it picks the
 * logo file, the organisation text and whether panels use the look-and-feel background or white.
 * The component table shows names with versions when a versions array is available, otherwise
 * names alone, otherwise nothing. Both table builders wrap the given array in a read-only model
 * and a fixed-width column model.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Informaciona dijaloška forma.
 */
public class AboutDialog extends JDialog {

    //logotip unutar one jednolike vanjštine prozora (L&F-a)
    private static final String LOGO = "logo.gif";
    
    //logotip unutar one srce vanjštine prozora (L&F-a)
    private static final String LOGO_SRCE = "logo-srce.gif";
    
    /**
     * Builds and packs the whole dialog but does not show it, so the caller must call setVisible.
     */
    public AboutDialog(Frame parent) {
		super(parent);
        setTitle(ApplicationContext.getApplicationDisplayName());
        
        Icon icon;
        //logotip unutar one jednolike vanjštine prozora (L&F-a)
        if (GUIApplicationContext.getGuiVersion() == 1) {
            icon = GUIApplicationContext.getSystemIcon(LOGO);
        }
        //logotip unutar one srce vanjštine prozora (L&F-a)
        else {
            icon = GUIApplicationContext.getSystemIcon(LOGO_SRCE);
        }
        JLabel logo;
        // A negative width or height is treated as an icon that did not load; in that case, or
        // when the icon is null, an empty label takes the WEST slot instead.
        if (icon != null && icon.getIconHeight() >= 0 && icon.getIconWidth() >= 0) {
            logo = new JLabel(icon);
        } else {
            logo = new JLabel("");
        }
        
        final JPanel buttonPane = new JPanel();
        // Only versions other than 1 get white backgrounds; version 1 keeps the look-and-feel
        // default, and the same test repeats for every panel below.
        if (GUIApplicationContext.getGuiVersion() != 1) {
            buttonPane.setBackground(Color.white);
        }
        buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.X_AXIS));
        JButton ok = new JButton("U redu");
        // Hiding and then disposing releases the window's native resources.
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                setVisible(false);
                dispose();
            }
        });
        // Glue on both sides of the button centres it along the X_AXIS box.
        buttonPane.add(Box.createHorizontalGlue());
        buttonPane.add(ok);
        buttonPane.add(Box.createHorizontalGlue());
        
        final JPanel text = new JPanel(new BorderLayout());
        if (GUIApplicationContext.getGuiVersion() != 1) {
            text.setBackground(Color.white);
        }
        text.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        Font font = new Font("SansSerif", Font.BOLD, 16);
        // The grid always has three equal rows, so in the non-1 branch the empty third label still
        // takes a row.
        final JPanel upper = new JPanel(new GridLayout(3, 1));
        if (GUIApplicationContext.getGuiVersion() != 1) {
            upper.setBackground(Color.white);
        }
        upper.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JLabel unizg = new JLabel("Sveu\u010dili\u0161te u Zagrebu", SwingConstants.LEFT);
        JLabel ustanova, orgjed;
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ustanova = new JLabel("Fakultet elektrotehnike i ra\u010dunarstva", SwingConstants.LEFT);
            orgjed = new JLabel("Zavod za primijenjeno ra\u010dunarstvo", SwingConstants.LEFT);
        } else {
            ustanova = new JLabel("Sveu\u010dili\u0161ni ra\u010dunski centar - Srce", SwingConstants.LEFT);
            orgjed = new JLabel("", SwingConstants.LEFT);
        }
        unizg.setFont(font);
        ustanova.setFont(font);
        orgjed.setFont(font);
        upper.add(unizg);
        upper.add(ustanova);
        upper.add(orgjed);
        
        final JPanel mid = new JPanel(new GridLayout(2, 1));
        if (GUIApplicationContext.getGuiVersion() != 1) {
            mid.setBackground(Color.white);
        }
        mid.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JLabel app = new JLabel(ApplicationContext.getApplicationDisplayName(), SwingConstants.CENTER);
        // The same font variable is reused: 24 points for the application name, then 20 points for
        // the version line.
        font = new Font("SansSerif", Font.BOLD, 24);
        app.setFont(font);
        app.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        font = new Font("SansSerif", Font.BOLD, 20);
        
        String appJarVersion = ApplicationContext.getApplicationVersion();
        // An empty version string is replaced with a placeholder word; the equals call requires
        // getApplicationVersion to return a non-null value.
        if (appJarVersion.equals("")) {
            appJarVersion = "nedefinirana";
        }
        JLabel version = new JLabel("verzija " + appJarVersion, SwingConstants.CENTER);
        version.setFont(font);
        mid.add(app);
        mid.add(version);

        final JPanel lower = new JPanel();
        if (GUIApplicationContext.getGuiVersion() != 1) {
            lower.setBackground(Color.white);
        }
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        lower.setLayout(gbl);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        lower.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // verzija Jave
        font = new Font("SansSerif", Font.BOLD, 12);
        // The two system properties give the runtime name and its version, joined by a space, as
        // one label.
        String javaVersion = System.getProperty("java.runtime.name") + " "
                + System.getProperty("java.runtime.version");
        JLabel javaLabel = new JLabel(javaVersion, SwingConstants.LEFT);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbl.setConstraints(javaLabel, gbc);
        lower.add(javaLabel);
        // The one-space label in row 1 acts as a spacer between the runtime line in row 0 and the
        // table in row 2.
        JLabel x = new JLabel(" ");
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbl.setConstraints(x, gbc);
        lower.add(x);

        // top-level panel
        final JPanel content = new JPanel(new BorderLayout());
        // The content pane matches the look-and-feel panel colour for version 1 and is white
        // otherwise, so it blends with the white inner panels.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            content.setBackground(UIManager.getColor("Panel.background"));
        } else {
            content.setBackground(Color.white);
        }
        content.add(text, BorderLayout.CENTER);
        content.add(buttonPane, BorderLayout.SOUTH);
        content.add(logo, BorderLayout.WEST);
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The versions table takes priority; the names-only list is used only when the versions
        // array is null, and if both are null, the lower panel keeps just the runtime line and the
        // spacer.
        Object[][] componentVersions = ApplicationContext.getApplicationComponentsVersions();
        Object[] appComponentNames = ApplicationContext.getAppCompNames();
        if(componentVersions != null) {
            JScrollPane scroll = getJScrollPaneComponentsNamesAndVersions(componentVersions);
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.gridwidth = 1;
            gbc.gridheight = 2;
            gbl.setConstraints(scroll, gbc);
            lower.add(scroll);
        } else if(appComponentNames != null) {
            JScrollPane scroll = getJScrollPaneComponentsNamesOnly(appComponentNames);
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.gridwidth = 1;
            gbc.gridheight = 2;
            gbl.setConstraints(scroll, gbc);
            lower.add(scroll);
        }

        text.add(upper, BorderLayout.NORTH);
        text.add(mid, BorderLayout.CENTER);
        text.add(lower, BorderLayout.SOUTH);
        setContentPane(content);
        // pack sizes the dialog from the preferred sizes, including the fixed preferred size that
        // the table's scroll pane reports.
        pack();
	}
	
    /**
     * Builds a two-column, read-only table over componentVersions. Every row must have at least
     * two entries, because getValueAt indexes the row array directly with the column number.
     */
    private JScrollPane getJScrollPaneComponentsNamesAndVersions(Object[][] componentVersions) {
        // table model
        final Object[] headerTitles = {"Aplikacijska komponenta", "Verzija"};
        // Widths 200 and 150 give a total of 350; that total sets the scroll pane's preferred
        // size.
        final Object[] headerWidths = {new Integer(200), new Integer(150)};
        // determine total width
        int w = 0;
        for (int i = 0; i < headerWidths.length; ++i) {
            w += ((Integer) headerWidths[i]).intValue();
        }
        // store intermediate values...
        final int width = w;
        final int numRows = componentVersions.length;
        final int numCols = headerTitles.length;
        // The model reads straight from the captured array on each call, so the row count is fixed
        // at the array length taken here.
        TableModel model = new AbstractTableModel() {

            public int getRowCount() {
                return numRows;
            }

            public int getColumnCount() {
                return numCols;
            }

            public Object getValueAt(int row, int col) {
                return componentVersions[row][col];
            }

            public boolean isCellEditable(int row, int col) {
                return false;
            }

        };
        // column model
        TableColumnModel colModel = new DefaultTableColumnModel() {

            @Override
            public int getColumnCount() {
                return numCols;
            }

            // Each call creates a new TableColumn, with the model index, the preferred width from
            // headerWidths and the title from headerTitles, rather than returning a stored column.
            @Override
            public TableColumn getColumn(int columnIndex) {
                TableColumn tc = new TableColumn(columnIndex,
                        ((Integer) headerWidths[columnIndex]).intValue());
                tc.setHeaderValue((String) headerTitles[columnIndex]);
                return tc;
            }
        };
        // Because a column model is supplied, the table takes its columns from that model rather
        // than creating them from the table model.
        JTable table = new JTable(model, colModel);
        // Disabling the table blocks selection and editing; the background uses the look-and-feel
        // colour for inactive form fields.
        table.setEnabled(false);
        table.setBackground(UIManager.getColor("FormField.inactiveBackground"));
        JScrollPane scroll = new JScrollPane(table) {
            public Dimension getPreferredSize() {
                // With a total width of 350, the preferred size is 365 by 116 (350 / 3 in integer
                // division), so the table is 15 pixels wider than its columns.
                return new Dimension(width + 15, (width * 1) / 3);
            }
        };
        return scroll;
    }

    /**
     * The single-column version of the table above, for the case where only component names are
     * known.
     */
    private JScrollPane getJScrollPaneComponentsNamesOnly(final Object[] appCompNames) {
        // table model
        final Object[] headerTitles = {"Aplikacijska komponenta"};
        // One column 265 wide; below, the preferred size becomes 265 by 132 (265 / 2 in integer
        // division).
        final Object[] headerWidths = {new Integer(265)};
        // determine total width
        int w = 0;
        for (int i = 0; i < headerWidths.length; ++i) {
            w += ((Integer) headerWidths[i]).intValue();
        }
        // store intermediate values...
        final int width = w;
        final int numRows = appCompNames.length;
        final int numCols = headerTitles.length;
        TableModel model = new AbstractTableModel() {

            public int getRowCount() {
                return numRows;
            }

            public int getColumnCount() {
                return numCols;
            }

            public Object getValueAt(int row, int col) {
                // The column index is ignored, because each row is one element of the flat names
                // array.
                return appCompNames[row];
            }

            public boolean isCellEditable(int row, int col) {
                return false;
            }

        };
        // column model
        TableColumnModel colModel = new DefaultTableColumnModel() {

            @Override
            public int getColumnCount() {
                return numCols;
            }

            @Override
            public TableColumn getColumn(int columnIndex) {
                TableColumn tc = new TableColumn(columnIndex,
                        ((Integer) headerWidths[columnIndex]).intValue());
                tc.setHeaderValue((String) headerTitles[columnIndex]);
                return tc;
            }
        };
        JTable table = new JTable(model, colModel);
        table.setEnabled(false);
        table.setBackground(UIManager.getColor("FormField.inactiveBackground"));
        JScrollPane scroll = new JScrollPane(table) {
            public Dimension getPreferredSize() {
                return new Dimension(width, (width * 1) / 2);
            }
        };
        return scroll;
    }
}
