/*
 * Collects the options for an earned-ECTS report in a dialog. The options are the scope (the
 * displayed record or all fetched parallel studies), three course filters, an extra-ECTS switch
 * and an optional date interval. The constructor builds the controls, then overwrites their
 * defaults with the choices saved under the user-property keys, then adds OK/Cancel. ok() parses
 * and checks both date fields into the Calendar fields and refuses extra ECTS together with any
 * date; only then does it save the choices and close. Callers read isCanceled() and the getters
 * after the dialog closes.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * <p>Title: OsvojeniECTSDialog </p>
 * <p>Description: Dijalog za u\u010ditavanje argumenata uz Osvojeni ECTS report koji bira
 * da li statistiku ra\u010duna samo za trenutno prikazanog studenta ili za sve paralelne studije
 * studenata koje su vidljive u IsVU-u.</p>
 */

public class OsvojeniECTSDialog extends BasicDialog {
  private JPanel panel;
  /**
   * Starts true, so any way of closing the dialog other than a successful ok() reports as
   * canceled.
   */
  private boolean canceled = true;

  public static final String ZA_PRIKAZANI_STRING = "Za trenutno prikazani zapis";
  public static final String ZA_SVE_STRING = "Za sve dohva\u0107ene paralelne studije studenata";
  public static final String DODECTS_STRING = "Uklju\u010diti dodatne ECTS bodove";
  public static final String SAMO_ULAZIPROSJEK_STRING = "Samo ocjene predmeta koji ulaze u prosjek";
  public static final String SAMO_KVALIF_STRING =
      "Samo predmeti koji ulaze u stjecanje kvalifikacije";
  public static final String SAMO_NEPRIZNAT_STRING =
      "Izostaviti priznate predmete (predmete u statusu 4-priznat)";

  /**
   * Keys under which each control's state is stored between sessions; loadProperties and
   * saveProperties use the same keys.
   */
  public static final String ZA_PRIKAZANI = "OsvojeniECTS.za_prikazani";
  public static final String ZA_SVE = "OsvojeniECTS.za_sve";
  public static final String SAMO_KVALIF = "OsvojeniECTS.samoKvalif";
  public static final String SAMO_NEPRIZNAT = "OsvojeniECTS.samoNepriznat";
  public static final String DODECTS = "OsvojeniECTS.dodECTS";
  public static final String SAMO_ULAZIPROSJEK = "OsvojeniECTS.samoUlaziProsjek";
  public static final String DATUM_OD = "OsvojeniECTS.datumOd";
  public static final String DATUM_DO = "OsvojeniECTS.datumDo";

  private JPanel pane1;
  private JPanel pane2;
  private JPanel pane4;
  private JPanel paneGl;
  private JCheckBox samoKvalif;
  private JCheckBox dodECTS;
  private JCheckBox samoUlaziProsjek;
  private JCheckBox samoNepriznat;
  private JRadioButton zaTr;
  private JRadioButton zaSve;
  private ButtonGroup group;
  private JLabel label;

  /**
   * The text fields hold dates as dd.MM.yyyy text; they are parsed into datumOd/datumDo only
   * inside ok().
   */
  private JTextField tfDatumOd = new JTextField(8);
  private JTextField tfDatumDo = new JTextField(8);

  private JLabel labelaDatumOd = new JLabel("datum od"); // NOI18N
  private JLabel labelaDatumDo = new JLabel("datum do"); // NOI18N

  private JButton btn = new JButton("..."); // NOI18N
  /**
   * Both start at the current time and are replaced by the parsed date or null in ok(), so reading
   * them before a successful ok() returns the construction time.
   */
  private java.util.Calendar datumOd = java.util.Calendar.getInstance();
  private java.util.Calendar datumDo = java.util.Calendar.getInstance();

  private FormFrame parent;

  public OsvojeniECTSDialog(final FormFrame parent, String title) {
    super(parent.getMainFrame(), title);
    this.parent = parent;

    btn.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // The button's selected flag acts as a guard: a second click while the calendar is open
        // returns at once, and the flag is cleared after the chooser returns.
        if (btn.isSelected()) return;
        btn.setSelected(true);
        // The chooser opens 50 pixels right of and below this dialog's top-left corner, converted
        // to screen coordinates.
        Point loc = new Point(50, 50);
        SwingUtilities.convertPointToScreen(loc, OsvojeniECTSDialog.this);
        Date[] dates = CalendarDialog.chooseInterval(parent.getMainFrame(), loc,
            java.util.Calendar.getInstance().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        // Only a result of at least two dates fills both fields; null or a shorter array leaves
        // the existing text unchanged.
        if (dates != null && dates.length > 1) {
          tfDatumOd.setText(sdf.format(dates[0]));
          tfDatumDo.setText(sdf.format(dates[1]));

        }
        btn.setSelected(false);
      }

    });
    // addPanels must run before loadProperties, because loadProperties sets state on the
    // components that addPanels creates.
    addPanels();
    loadProperties();
    addOkCancelButtons();
    finishAdd();
    pack();
    setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
  }

  private void addPanels() {

    paneGl = new JPanel();
    paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
    pane1 = new JPanel();
    pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    pane1.setLayout(new BorderLayout());
    // The group makes the two scope radio buttons mutually exclusive, so exactly one of zaTr or
    // zaSve is selected.
    group = new ButtonGroup();
    zaTr = new JRadioButton(ZA_PRIKAZANI_STRING, true);
    zaSve = new JRadioButton(ZA_SVE_STRING, false);
    group.add(zaTr);
    group.add(zaSve);
    pane1.add(zaTr, BorderLayout.NORTH);
    pane1.add(zaSve, BorderLayout.SOUTH);
    pane4 = new JPanel();
    pane4.setBorder(BorderFactory.createEtchedBorder());
    pane4.setLayout(new BorderLayout());
    dodECTS = new JCheckBox(DODECTS_STRING, false);
    pane4.add(dodECTS, BorderLayout.NORTH);
    pane2 = new JPanel();
    pane2.setBorder(BorderFactory.createEtchedBorder());
    pane2.setLayout(new BorderLayout());
    samoKvalif = new JCheckBox(SAMO_KVALIF_STRING, true);
    samoUlaziProsjek = new JCheckBox(SAMO_ULAZIPROSJEK_STRING, true);
    samoNepriznat = new JCheckBox(SAMO_NEPRIZNAT_STRING, false);
    pane2.add(samoKvalif, BorderLayout.NORTH);
    pane2.add(samoUlaziProsjek, BorderLayout.CENTER);
    pane2.add(samoNepriznat, BorderLayout.SOUTH);

    JPanel datePanel = new JPanel();
    BoxLayout datePanelLayout = new BoxLayout(datePanel, BoxLayout.Y_AXIS);
    datePanel.setLayout(datePanelLayout);
    label = new JLabel("Ostvareno u periodu:"); // NOI18N
    datePanel.add(label, BorderLayout.NORTH);
    JPanel p1 = new JPanel();
    p1.add(labelaDatumOd);
    p1.add(tfDatumOd);
    datePanel.add(p1);
    JPanel p2 = new JPanel();
    p2.add(labelaDatumDo);
    p2.add(tfDatumDo);
    datePanel.add(p2);
    // The dialog's field area is laid out horizontally and receives the vertical stack paneGl
    // holding the scope, filter, extra-ECTS and date panels.
    BoxLayout fieldPanelLayout = new BoxLayout(fieldPanel, BoxLayout.X_AXIS);
    fieldPanel.setLayout(fieldPanelLayout);
    datePanel.setBorder(BorderFactory.createEtchedBorder());
    datePanel.add(btn);
    paneGl.add(pane1);
    paneGl.add(pane2);
    paneGl.add(pane4);
    paneGl.add(datePanel);
    fieldPanel.add(paneGl, BorderLayout.WEST);
    fieldPanel.setBorder(nullBorder);
  }

  /**
   * Raises the current size to at least 300 by 100 before handing over to the standard pack.
   */
  public void pack() {
    Dimension size = getSize();
    if (size.width < 300) size.width = 300;
    if (size.height < 100) size.height = 100;
    setSize(size);
    super.pack();
  }

  public void ok() {
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd.MM.yyyy");
    try {
      // An empty field means no lower bound, so datumOd becomes null and the report gets no start
      // date.
      if (tfDatumOd.getText().length() <= 0) {
        datumOd = null;
      } else {
        // an earlier confirmation may have cleared the date
        if (datumOd == null) datumOd = java.util.Calendar.getInstance();
        // SimpleDateFormat is lenient by default, so "32.01.2021" rolls over to 01.02.2021 instead
        // of failing. For example, "15.03.2021" parses and its year 2021 passes the range check.
        datumOd.setTime(sdf.parse(tfDatumOd.getText()));
        // The accepted years run from 2000 to 2100 inclusive. "01.01.1999" is rejected and the
        // dialog stays open, but datumOd already holds that parsed date.
        if (datumOd.get(Calendar.YEAR) > 2100 || // NOI18N
            datumOd.get(Calendar.YEAR) < 2000) { // NOI18N
          MessageDialog.error("Godina po\u010detka mora biti ve\u0107a od 2000. i manja od 2100."); // NOI18N
          return;
        }
      }

    } catch (Exception e) {
      // Any exception from parsing, for example the text "2021-03-15", lands here and keeps the
      // dialog open.
      MessageDialog.error("Za datum po\u010detka perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
      return;
    }
    try {
      // Handles the end date the same way as the start date, using its own error messages.
      if (tfDatumDo.getText().length() <= 0) {
        datumDo = null;
      } else {
        if (datumDo == null) datumDo = java.util.Calendar.getInstance();
        datumDo.setTime(sdf.parse(tfDatumDo.getText()));
        if (datumDo.get(Calendar.YEAR) > 2100 || datumDo.get(Calendar.YEAR) < 2000) { // NOI18N
          MessageDialog.error("Godina kraja mora biti ve\u0107a od 2000. i manja od 2100."); // NOI18N
          return;
        }
      }
    } catch (Exception e) {
      MessageDialog.error("Za datum kraja perioda potrebno je navesti datum u ispravnom formatu dd.MM.gggg");
      return;
    }

    // Extra ECTS may be included only when both date fields are empty. For example, a start date
    // with no end date and the box checked gives an error.
    if ( (datumOd != null || datumDo != null) && dodECTS.isSelected()) {
      MessageDialog.error(
          "Dodatne ECTS bodove mogu\u0107e je uklju\u010diti samo ako se ne navede po\u010detni i zavr\u0161ni datum.");
      return;
    }
    // The canceled flag is cleared and the choices saved only once all checks pass, so edits from
    // a rejected or canceled dialog are not remembered.
    canceled = false;
    saveProperties();
    super.ok();
  }

  /**
   * An empty stored value means nothing was saved, so the default from addPanels stays.
   * Boolean.valueOf yields true only for "true" in any letter case.
   */
  protected void loadProperties() {
    String zaTrS = UserPropertyManager.getUserProperty(ZA_PRIKAZANI);
    if (!zaTrS.equals("")) {
      zaTr.setSelected(Boolean.valueOf(zaTrS).booleanValue());
    }
    String zaSveS = UserPropertyManager.getUserProperty(ZA_SVE);
    if (!zaSveS.equals("")) {
      zaSve.setSelected(Boolean.valueOf(zaSveS).booleanValue());
    }
    String samoKvalifS = UserPropertyManager.getUserProperty(SAMO_KVALIF);
    if (!samoKvalifS.equals("")) {
      samoKvalif.setSelected(Boolean.valueOf(samoKvalifS).booleanValue());
    }

    String dodECTSS = UserPropertyManager.getUserProperty(DODECTS);
    if (!dodECTSS.equals("")) {
      dodECTS.setSelected(Boolean.valueOf(dodECTSS).booleanValue());
    }
    String samoUlaziProsjekS = UserPropertyManager.getUserProperty(SAMO_ULAZIPROSJEK);
    if (!samoUlaziProsjekS.equals("")) {
      samoUlaziProsjek.setSelected(Boolean.valueOf(samoUlaziProsjekS).booleanValue());
    }
    String samoNepriznatS = UserPropertyManager.getUserProperty(SAMO_NEPRIZNAT);
    if (!samoNepriznatS.equals("")) {
      samoNepriznat.setSelected(Boolean.valueOf(samoNepriznatS).booleanValue());
    }
    String datumOdS = UserPropertyManager.getUserProperty(DATUM_OD);
    if (!datumOdS.equals("")) {
      tfDatumOd.setText(datumOdS);
    }
    String datumDoS = UserPropertyManager.getUserProperty(DATUM_DO);
    if (!datumDoS.equals("")) {
      tfDatumDo.setText(datumDoS);
    }

  }

  /**
   * Writes every control's state on each successful ok(). Empty date text is stored as empty,
   * which loadProperties then treats as unset.
   */
  protected void saveProperties() {
    UserPropertyManager.setUserProperty(ZA_PRIKAZANI, new Boolean(zaTr.isSelected()).toString());
    UserPropertyManager.setUserProperty(ZA_SVE, new Boolean(zaSve.isSelected()).toString());
    UserPropertyManager.setUserProperty(SAMO_KVALIF, new Boolean(samoKvalif.isSelected()).toString());
    UserPropertyManager.setUserProperty(SAMO_NEPRIZNAT,
                                        new Boolean(samoNepriznat.isSelected()).toString());
    UserPropertyManager.setUserProperty(DODECTS, new Boolean(dodECTS.isSelected()).toString());
    UserPropertyManager.setUserProperty(SAMO_ULAZIPROSJEK,
                                        new Boolean(samoUlaziProsjek.isSelected()).toString());
    UserPropertyManager.setUserProperty(DATUM_OD, tfDatumOd.getText());
    UserPropertyManager.setUserProperty(DATUM_DO, tfDatumDo.getText());
  }

  public void cancel() {
    canceled = true;
    super.cancel();
  }

  public final boolean isCanceled() {
    return canceled;
  }

  public boolean getSamoKvalif() {
    return samoKvalif.isSelected();
  }

  public boolean getSamoNepriznat() {
    return samoNepriznat.isSelected();
  }

  public boolean getDodECTS() {
    return dodECTS.isSelected();
  }

  /**
   * True means only the displayed record. False means all fetched parallel studies, because the
   * two radio buttons are exclusive.
   */
  public boolean getTrenutni() {
    return zaTr.isSelected();
  }

  public boolean getSamoUlaziProsjek() {
    return samoUlaziProsjek.isSelected();
  }

  /**
   * Returns null when the start field was empty at the last successful ok().
   */
  public java.util.Calendar getDatumOd() {
    return datumOd;
  }

  public java.util.Calendar getDatumDo() {
    return datumDo;
  }
}
