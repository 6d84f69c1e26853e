package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class AnalizaUpisGodineDialog extends BasicDialog
{

	/**
	 * Key to the report type object.
	 */
	final public static String REPORT_TYPE = "print.statistikaZup.type";

	/**
	 * These labels double as the radio buttons' action commands and as the stored property values,
	 * so renaming one orphans values saved earlier.
	 */
	final public static String TYPE_MJESTO = "Ispis s razradom po mjestima";
	final public static String TYPE_SKOLA = "Ispis s razradom po školama"; 

	

	/**
	 * Choices are collected here and written to the user properties only in ok(), so cancelling
	 * leaves the stored type unchanged.
	 */
	private final Properties tmp;

	private JPanel panel;

	
	private JRadioButton typeSkola;
	private JRadioButton typeMjesto;

	private boolean canceled = false;


	/**
	 * Constructor.
	 */
	public AnalizaUpisGodineDialog(Frame parent){
		super(parent, "Odabir načina ispisa statistike za županije");
		
		// Check if properties exist.
		checkExsistanceOfDefaultProperties();
	
		// Holder for temp properties.
		tmp = new Properties();

		panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(25, 45, 0, 45));

		// Setup the panel.
		addPanels();
		addOkCancelButtons();


		mainPane.add(panel, BorderLayout.CENTER);
		mainPane.add(buttonPanel, BorderLayout.SOUTH);

		// pack the content
		setContentPane(mainPane);
		pack();
	}

	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.gui.dialog.BasicDialog#cancel()
	 */
	public void cancel() 
	{
		canceled = true;
		super.cancel();
	}

	
	/**
	 * Function which returns the value of the field canceled
	 * @return true if the dialog is canceled
	 */
	public final boolean isCanceled()
	{
		return canceled;
	}

	/**
	 * Add subpanels of diferent properties
	 */
	private void addPanels() 
	{
		// Layout for the type panel
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		panel.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 30, 0);

		JPanel typePanel = new JPanel();
		ActionListener typeListener = new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				// The action command is the button text, meaning TYPE_SKOLA or TYPE_MJESTO.
				tmp.setProperty(REPORT_TYPE, e.getActionCommand());
			}
		};

		typePanel.setLayout(new GridLayout(3, 2,0,5));
		typePanel.setBorder(getTitledBorder("Sadržaj izvještaja"));
		
		ButtonGroup typeGroup = new ButtonGroup();
		typeSkola = new JRadioButton(TYPE_SKOLA);
		typeSkola.addActionListener(typeListener);
		typeGroup.add(typeSkola);
		typePanel.add(typeSkola);

		typeMjesto = new JRadioButton(TYPE_MJESTO);
		typeMjesto.addActionListener(typeListener);
		typeGroup.add(typeMjesto);
		typePanel.add(typeMjesto);

		selectType();

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(typePanel, gbc);
		panel.add(typePanel);
	}

	/**
	 * Function which returns specific titled border.
	 * 
	 * @param title String
	 * @return javax.swing.border.Border
	 */
	private Border getTitledBorder(final String title)
	{
		Border etched = BorderFactory.createEtchedBorder();
		Border empty = BorderFactory.createEmptyBorder(7, 7, 7, 7);
		Border titled = BorderFactory.createTitledBorder(etched, title);

		return BorderFactory.createCompoundBorder(titled,empty);
	}
	

	
	/**
	 * Initializes the selection controls to represent the default properties
	 * of the system.
	 *
	 */
	private void selectType()
	{
		String type = UserPropertyManager.getUserProperty(REPORT_TYPE);

		// A stored value matching neither label leaves both buttons unselected.
		if (type.equals(TYPE_SKOLA))
		{
			typeSkola.setSelected(true);
			UserPropertyManager.setUserProperty(REPORT_TYPE, TYPE_SKOLA);
		
		}
		else if (type.equals(TYPE_MJESTO))
		{
			typeMjesto.setSelected(true);
			UserPropertyManager.setUserProperty(REPORT_TYPE, TYPE_MJESTO);
		}
	}

	/**
	 * Anterior to close the dialog without canceling the properties are saved,
	 *
	 */
	public void ok() {
		// Only the keys the user actually clicked are copied; with no click nothing is written.
		Enumeration e = tmp.propertyNames();
		while (e.hasMoreElements()) {
			String key = (String)e.nextElement();
			String value = tmp.getProperty(key);
			UserPropertyManager.setUserProperty(key, value);
		}

		super.ok();
	}

	/**
	 * Checks if the properties of the system exist, and if not it creates them.
	 *
	 */
	public static void checkExsistanceOfDefaultProperties()
	{
		// Checking if type exists
		if (UserPropertyManager.getUserProperty(REPORT_TYPE).equals("")){
			// An empty value counts as unset and defaults to grouping by place.
			UserPropertyManager.setUserProperty(REPORT_TYPE,TYPE_MJESTO);
		}
	}
}
