/*
 * A Swing dialog that prints index stickers, either for the record shown in the nasProgSmjer form
 * or for every row its cursor has fetched. The user picks the scope, a starting slot from 1 to 4,
 * the number of stickers and the index type. On OK the input is checked and the type looked up to
 * get its row count. The sticker lists from IndexFetchManagerNP are then laid into one
 * IndexPrintPage, with nextPos advancing a shared grid position. The choices of scope and slot are
 * stored as user properties, keyed by their label texts, and restored the next time the dialog
 * opens.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.sql.SQLException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class StickerDialogNP extends BasicDialog {

	/**
	 * The label texts also serve as the keys under which loadProperties and saveProperties keep
	 * each button's state.
	 */
	public static final String ZA_PRIKAZANI = "Za trenutno prikazani zapis";
	public static final String ZA_SVE = "Za sve dohvaćene zapise";
	public static final String TIPINDEKSA = "Tip Indeksa (A,B,C,...)";
	public static final String BROJNALJEPNICA = "Broj naljepnica";
	
	public static final String POZICIJA = "Pozicija početne naljepnice";

	public static final String STRANA1 = "Strana 1";
	public static final String STRANA2 = "Strana 2";
	public static final String STRANA3 = "Strana 3";
	public static final String STRANA4 = "Strana 4";	
	public static final int MAXPRED = 11;

	private BasicInternalFrame parent;

	private JPanel pane1;
	private JPanel pane2;
	private JPanel pane3;
	private JPanel buttons;
	private JPanel paneGl;
	private JCheckBox zs;
	private JCheckBox ljs;
	private JRadioButton zaTr;
	private JRadioButton zaSve;


	private ButtonGroup group;
	private ButtonGroup pages;
	private JLabel label;
	private JToggleButton pageButton1, pageButton2, pageButton3, pageButton4;

	private JTextField tfBrojNaljepnica;
	private JTextField tfTipIndeksa;

	/**
	 * Builds three stacked panels: scope radio buttons, a 2x2 group of toggle buttons for the
	 * start slot, and the two text fields. Then it restores saved selections and adds the OK and
	 * Cancel buttons. loadProperties must run only after every button exists, since it calls
	 * setSelected on each one.
	 */
	public StickerDialogNP(BasicInternalFrame parent, String title) {
		super(parent.getMainFrame(), title);
		this.parent = parent;
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

		// Radio button
		pane1 = new JPanel();
		pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pane1.setLayout(new BorderLayout());
		group = new ButtonGroup();
		zaTr = new JRadioButton(ZA_PRIKAZANI, true);
		zaSve = new JRadioButton(ZA_SVE, false);


		group.add(zaTr);
		group.add(zaSve);

		pane1.add(zaTr, "North");
		pane1.add(zaSve, "South");

		// Page button
		pane3 = new JPanel();
		pane3.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pane3.setLayout(new BorderLayout());
		label = new JLabel(POZICIJA);
		pane3.add(label, "North");

		buttons = new JPanel();
		buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// The four toggle buttons sit in one ButtonGroup, so exactly one slot is selected at a
		// time; "1" is the default.
		buttons.setLayout(new GridLayout(2, 2, 0, 0));
		pageButton1 = new JToggleButton("1", true);
		pageButton1.setRequestFocusEnabled(false);
		pageButton2 = new JToggleButton("2", false);
		pageButton2.setRequestFocusEnabled(false);
		pageButton3 = new JToggleButton("3", false);
		pageButton3.setRequestFocusEnabled(false);
		pageButton4 = new JToggleButton("4", false);
		pageButton4.setRequestFocusEnabled(false);
		buttons.add(pageButton1);
		buttons.add(pageButton2);
		buttons.add(pageButton3);
		buttons.add(pageButton4);

		pages = new ButtonGroup();
		pages.add(pageButton1);
		pages.add(pageButton2);
		pages.add(pageButton3);
		pages.add(pageButton4);
		pane3.add(buttons, "Center");

		// Broj naljepnica i tip indeksa
		pane2 = new JPanel();
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.setLayout(new BorderLayout());
		
		JLabel lblBrojNaljepnica = new JLabel(BROJNALJEPNICA);
		tfBrojNaljepnica = new JTextField(3);
		
		JLabel lblTipIndeksa = new JLabel(TIPINDEKSA);
		tfTipIndeksa = new JTextField(3);
		
		JPanel p2 = new JPanel();

	    GridBagLayout layout = new GridBagLayout();
	    GridBagConstraints constraints = new GridBagConstraints();
	    p2.setLayout(layout);
	    constraints.fill = GridBagConstraints.BOTH;
	    // The labels take weight 2 and the fields weight 1, so extra width goes mostly to the
	    // labels; REMAINDER ends each row after its field.
	    constraints.weightx = 2;
	    layout.setConstraints(lblBrojNaljepnica, constraints);
	    p2.add(lblBrojNaljepnica);
	    constraints.weightx = 1;
	    constraints.gridwidth = GridBagConstraints.REMAINDER;
	    layout.setConstraints(tfBrojNaljepnica, constraints);
	    p2.add(tfBrojNaljepnica);
        constraints.weightx = 2;
        constraints.gridwidth = GridBagConstraints.RELATIVE;
	    layout.setConstraints(lblTipIndeksa, constraints);
	    p2.add(lblTipIndeksa);
	    constraints.weightx = 1;
	    constraints.gridwidth = GridBagConstraints.REMAINDER;
	    layout.setConstraints(tfTipIndeksa, constraints);
	    p2.add(tfTipIndeksa);

		paneGl.add(pane1);
		paneGl.add(pane3);
		paneGl.add(p2);
		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);

		loadProperties();
		addOkCancelButtons();
		finishAdd();
		pack();
	}

	// minimalna velicina dijaloga
	@Override
	public void pack() {
		super.pack();
		Dimension d = getSize();
		if (d.width < 250)
			d.width = 250;
		if (d.height < 250)
			d.height = 250;
		setSize(d);
	}

	/**
	 * Moves the position to the next sticker slot: x runs from 0 to 3, then wraps to 0 while y
	 * goes up by one. For example, (2,0) becomes (3,0), and (3,0) becomes (0,1).
	 */
	public void nextPos(Point p) {
		p.x++;
		if (p.x == 4) {
			p.y++;
			p.x = 0;
		}
	}

	@Override
	public void ok() {
		// The page row always starts at 0; only the column comes from the selected toggle button.
		int startPage=0;
		// Provjeravam koja od radio button-a je selektirana
		ClassicForm nasProgSmjerForm = (ClassicForm)((FormFrame)parent).getForm("nasProgSmjer");
		boolean trenutni = zaTr.isSelected();
		int startPos=0;
		
		// Both fields must be non-empty, and the sticker count must be a whole number because it
		// is later passed to Integer.parseInt.
		if(tfTipIndeksa.getText().equals("") ||
				tfBrojNaljepnica.getText().equals("")) {
			MessageDialog.error("Broj naljepnica i tip indeksa moraju biti ispunjeni.");
			return;
		}
		// The parse result is discarded; this only confirms that the later parseInt calls on the
		// same text will succeed.
		try {
			Integer.parseInt(tfBrojNaljepnica.getText());
		} catch (NumberFormatException nfe) {
			MessageDialog.error("Broj naljepnica mora biti cijeli broj.");
			return;
		}
		
		// Toggle buttons 1 to 4 map to starting columns 0 to 3.
		if (pageButton1.isSelected())
			startPos = 0;
		if (pageButton2.isSelected())
			startPos = 1;
		if (pageButton3.isSelected())
			startPos = 2;
		if (pageButton4.isSelected())
			startPos = 3;

		boolean imaIndexa = false;
		Point pos = new Point(startPos, startPage);
		String oznTipIndeks;

		oznTipIndeks = tfTipIndeksa.getText();
		int brojRedakaOpterecenja;
		IndexPrintPage ipp;
		try {
			SmallintField wfBrojRubrikaUIndeksu = new SmallintField();
			// Single quotes in the typed type code are doubled so that the code stays one SQL
			// string literal. If no row matches, the field stays null and the user is told the
			// type does not exist.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT tipIndeks.brojRubrikaUIndeksu FROM tipIndeks " +
					"WHERE oznTipIndeks = '" + oznTipIndeks.replace("'", "''") + "'",
					new WrapperField[] { wfBrojRubrikaUIndeksu });
			if(wfBrojRubrikaUIndeksu.isNull()) {
				MessageDialog.error("Navedeni tip indeksa ne postoji!");
				return;
			}
			// brojRubrikaUIndeksu of the chosen type is passed on to createIndexSticker as
			// brojRedakaOpterecenja.
			brojRedakaOpterecenja = wfBrojRubrikaUIndeksu.getIntValue();
			ipp = new IndexPrintPage(oznTipIndeks);
		}
		catch (SQLException sqle) {
			MessageDialog.error(parent.getMainFrame(), DbManager.interpret(sqle));
			return;
		}
		// ako je prikazani zapis
		if (trenutni) {
			// The four key values are read from the form's fields for the record currently
			// displayed.
			int pAkGodina = nasProgSmjerForm.getFormField("F.akGodina").getWrapperField().getIntValue();
			int pSifVU = nasProgSmjerForm.getFormField("F.sifVU").getWrapperField().getIntValue();
			int pSifSmjer = nasProgSmjerForm.getFormField("F.sifSmjer").getWrapperField().getIntValue();
			int pRbrElUstNastUpis = nasProgSmjerForm.getFormField("F.rbrElUstNastUpis").getWrapperField().getIntValue();
			
			List indexList = IndexFetchManagerNP.createIndexSticker(pSifVU, pAkGodina, pRbrElUstNastUpis,
					pSifSmjer,oznTipIndeks, brojRedakaOpterecenja, Integer.parseInt(tfBrojNaljepnica.getText()));
			int numIndex = indexList.size();
			if (numIndex > 0) {
				imaIndexa = true;
				
				// Each sticker is placed at the current slot, then the slot advances. Three
				// stickers starting at column 3 land at (3,0), (0,1) and (1,1).
				for (int i = 0; i < numIndex; i++) {
					Index index = (Index) indexList.get(i);
					ipp.addIndex(index,pos.x,pos.y);
					nextPos(pos);
				}
			}
			if (imaIndexa) {
				ipp.finishAddIndices();
				IndexPrintPage.openInDialog(parent.getMainFrame(), ipp);
			}
			else
				MessageDialog.information("Uz zadane parametre neće se tiskati niti jedna naljepnica");
		} else {
			// Uvjet je da nije selektiran prikazani zapis nego da su selektirani svi zapisi!
			final int count = nasProgSmjerForm.getDbCursor().getRowCount();
			final DbCursor nasProgSmjer = nasProgSmjerForm.getDbCursor();
			final WrapperField wfSifNasProgSmjer = nasProgSmjerForm.getFormField("F.sifNasProgSmjer").getWrapperField();
			final WrapperField[] wf2 = new WrapperField[] { new IntegerField(), new IntegerField(),
					new IntegerField(), new IntegerField() };

			LongJobThread job = new LongJobThread() {
				@Override
				public void run() {
					// resetira progress bar.
					dialog.resetProgress();
					boolean imaIndexa = false;
					final String upit = "SELECT nasProgSmjer.sifVU, nasProgSmjer.akGodina, nasProgSmjer.sifSmjer, nasProgSmjer.rbrElUstNastUpis "
							+ " FROM nasProgSmjer  WHERE nasProgSmjer.sifNasProgSmjer = ";
					// Remembers the cursor's current row so it can be restored after the loop, or
					// after a failure, and the form shows the same record again.
					int initPos = 1;
					try {
						initPos = nasProgSmjer.getCurrentPosition();
						// Cursor rows are 1-based here. The loop stops early once the job is
						// stopped, and the progress bar advances once per row, which matches
						// setMaxCount(count).
						for (int i = 1; i <= nasProgSmjer.getRowCount() && !isStopped(); i++) {
							nasProgSmjer.fetchAbsolute(i);

							wfSifNasProgSmjer.getIntValue();

							// For each row, the four keys are loaded into wf2 by the row's
							// sifNasProgSmjer, in the column order of the SELECT.
							DbStatement.executeSelectIntoAndRelease(upit + wfSifNasProgSmjer.getString(), wf2);

							int tSifVU = wf2[0].getIntValue();
							int tAkGodina = wf2[1].getIntValue();
							int tSifSmjer = wf2[2].getIntValue();
							int tRbrElUstNastUpis = wf2[3].getIntValue();

							List indexList = IndexFetchManagerNP.createIndexSticker(tSifVU, tAkGodina, tRbrElUstNastUpis,
									tSifSmjer, oznTipIndeks, brojRedakaOpterecenja, Integer.parseInt(tfBrojNaljepnica.getText()));
				

							int numIndex = indexList.size();
							if (numIndex > 0) {
								imaIndexa = true;
								// pos is never reset between rows, so stickers for successive
								// records continue in the next free slot across the whole print
								// page.
								for (int j = 0; j < numIndex; j++) {
									Index index = (Index) indexList.get(j);
									ipp.addIndex(index,pos.x,pos.y);
									nextPos(pos);
								}
							}
						

							// progress bar naprijed
							dialog.updateProgress();
						}

						// Result codes: -99 when stopped, 0 when at least one sticker was added,
						// and -1 when none were added or an SQLException occurred. With -1, the
						// result object holds the message or the exception.
						if (isStopped()) {
							// prekinuti
							dialog.setResult(-99);
						} else {

							dialog.finishProgress();
							// sve dobro završeno.
							if (imaIndexa) {
								dialog.setResult(0);
								
							} else {
								dialog.setResult(-1);
								dialog.setResultObject("Uz zadane parametre neće se tiskati niti jedna naljepnica");
							}
						}
						// The cursor position is restored before the page is finished, and the
						// page is finished even when the job was stopped.
						nasProgSmjer.fetchAbsolute(initPos);
						ipp.finishAddIndices();

					} catch (SQLException e) {
						// A failure while restoring the position is ignored, so that the original
						// exception is the one reported.
						try {
							nasProgSmjer.fetchAbsolute(initPos);
						} catch (SQLException ignorable) {
						}
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}

					super.run();
				}
			};

			// Shows the expected total as rows times stickers per record; for example, 20 rows
			// with 3 stickers each gives 60.
			JLabel countLabel = new JLabel("Naljepnica za generirati : " + (count*Integer.parseInt(tfBrojNaljepnica.getText())));
			countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

			LongJobDialog d = new LongJobDialog(parent.getMainFrame(), this, "Generiranje naljepnica", countLabel,
					2) {
				@Override
				public void messageOK() {
					IndexPrintPage page = ipp;
					 IndexPrintPage.openInDialog(
							 StickerDialogNP.this.parent.getMainFrame(),
							 ipp);
				}
			};
			// za LongJobDialog
			// setira se thread koji dijalog pokreće
			d.setJob(job);
			// maksimalna vrijednost za progressbar
			d.setMaxCount(count);
			d.startJob();

		}

		saveProperties();
		super.ok();
	}

	/**
	 * An empty property value means that nothing was stored yet, so the default from the
	 * constructor is kept. Otherwise the value is read with Boolean.valueOf, which treats any text
	 * other than "true", ignoring case, as false.
	 */
	protected void loadProperties() {
		String zaTrS, zaSveS, b1S, b2S, b3S, b4S;
		zaTrS = UserPropertyManager.getUserProperty(ZA_PRIKAZANI);
		if (!zaTrS.equals(""))
			zaTr.setSelected(Boolean.valueOf(zaTrS).booleanValue());

		zaSveS = UserPropertyManager.getUserProperty(ZA_SVE);
		if (!zaSveS.equals(""))
			zaSve.setSelected(Boolean.valueOf(zaSveS).booleanValue());


		b1S = UserPropertyManager.getUserProperty(STRANA1);
		if (!b1S.equals(""))
			pageButton1.setSelected(Boolean.valueOf(b1S).booleanValue());

		b2S = UserPropertyManager.getUserProperty(STRANA2);
		if (!b2S.equals(""))
			pageButton2.setSelected(Boolean.valueOf(b2S).booleanValue());

		b3S = UserPropertyManager.getUserProperty(STRANA3);
		if (!b3S.equals(""))
			pageButton3.setSelected(Boolean.valueOf(b3S).booleanValue());

		b4S = UserPropertyManager.getUserProperty(STRANA4);
		if (!b4S.equals(""))
			pageButton4.setSelected(Boolean.valueOf(b4S).booleanValue());

	}

	/**
	 * Writes each button's state as "true" or "false", the format that loadProperties reads back.
	 */
	protected void saveProperties() {

		UserPropertyManager.setUserProperty(ZA_PRIKAZANI, new Boolean(zaTr.isSelected()).toString());
		UserPropertyManager.setUserProperty(ZA_SVE, new Boolean(zaSve.isSelected()).toString());

		UserPropertyManager.setUserProperty(STRANA1, new Boolean(pageButton1.isSelected()).toString());
		UserPropertyManager.setUserProperty(STRANA2, new Boolean(pageButton2.isSelected()).toString());
		UserPropertyManager.setUserProperty(STRANA3, new Boolean(pageButton3.isSelected()).toString());
		UserPropertyManager.setUserProperty(STRANA4, new Boolean(pageButton4.isSelected()).toString());

	}
}
