/*
 * Shows the details of one schedule entry: subject, code, variant, component, teaching type, time
 * slot, group and lecturers. It also lets the user choose a hall and the weeks in which the
 * teaching runs. The constructor stacks labelled panels vertically in the inherited fieldPanel and
 * creates a fixed number of lecturer labels. A show variant copies a Sat's fields into those
 * widgets and opens the dialog. ok checks the hall and weeks only when dataRequired is set, and
 * records the outcome in haveData. Callers read haveData and then the selected hall code and
 * weeks.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RasporedComponentDetailsDialog extends BasicDialog {
  JLabel nazivPred, izvedba, kompIzv, vrstaNast, termin;
  /**
   * One label per lecturer slot; the array length is fixed by the constructor's brojIzvodjaca and
   * never changes afterwards.
   */
  JLabel[] izvodjac;
  JLabel sifPred, grupaNast;
  DataComboBox dvorana;
  TjedniSelectionPanel tsp;
  
  /**
   * When true, ok will not close the dialog until a hall and at least one week are chosen; cancel
   * resets it to false, ok does not.
   */
  boolean dataRequired = false;
  /**
   * Result flag for the caller: true after ok passes, false after cancel or after a failed check.
   */
  public boolean haveData = false;
  /**
   * Once showUsingDefaultWeeks sets this, nothing clears it, so every later show on the same
   * instance also leaves the week selection untouched.
   */
  private boolean useDefaultWeeks = false;
  
  public RasporedComponentDetailsDialog(Frame parent, String title) {
    // Defaults to a single lecturer label.
    this(parent, title, 1);
  }
  
  public RasporedComponentDetailsDialog(Frame parent, String title, int brojIzvodjaca) {
    super(parent, title);
    
    // layout cijelog panela je BoxLayout, dakle komponente stavljaju u njega
    // idu jedna ispod druge.
    BoxLayout box = new BoxLayout(fieldPanel, BoxLayout.Y_AXIS);
    // fieldPanel comes from BasicDialog; every section below is added to it top to bottom,
    // separated by 15-pixel vertical fillers.
    fieldPanel.setLayout(box);
    
    // panel za naziv predmeta, sifru, izvedbu i komponentu
    
    // koristiti BoxLayout da bi glavni panel bio visine svih komponenti
    JPanel predmetPanel = new JPanel();
    BoxLayout box2 = new BoxLayout(predmetPanel, BoxLayout.Y_AXIS);
    predmetPanel.setLayout(box2);
    
    // od lijeve strane panela
    JPanel lblPredPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    JLabel lblPredmet = new JLabel("Predmet");
    lblPredPanel.add(lblPredmet);
    
    JLabel lblNaziv = new JLabel("Naziv");
    JLabel lblSifPred = new JLabel("Šifra predmeta");
    JLabel lblIzvedba = new JLabel("Izvedba");
    JLabel lblKompIzv = new JLabel("Komponenta");
    JLabel lblVrstaNast = new JLabel("Vrsta nastave");
    
    // od desne strane panela
    nazivPred = new JLabel();
    sifPred = new JLabel();
    izvedba = new JLabel();
    kompIzv = new JLabel();
    vrstaNast = new JLabel();
    
    JPanel nazPredPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    nazPredPanel.add(lblNaziv);
    nazPredPanel.add(nazivPred);
    
    JPanel sifPredPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    sifPredPanel.add(lblSifPred);
    sifPredPanel.add(sifPred);
    
    JPanel izvPredPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    izvPredPanel.add(lblIzvedba);
    izvPredPanel.add(izvedba);
    
    JPanel kompPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    kompPanel.add(lblKompIzv);
    kompPanel.add(kompIzv);
    
    JPanel vrstaPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
    vrstaPanel.add(lblVrstaNast);
    vrstaPanel.add(vrstaNast);
    
    predmetPanel.add(lblPredPanel);
    predmetPanel.add(nazPredPanel);
    predmetPanel.add(sifPredPanel);
    predmetPanel.add(izvPredPanel);
    predmetPanel.add(kompPanel);
    predmetPanel.add(vrstaPanel);
        
    // panel za termin
    JPanel terminPanel = new JPanel(new BorderLayout());
    JLabel lblTerminPanel = new JLabel("Termin");
    termin = new JLabel();
    terminPanel.add(lblTerminPanel, BorderLayout.NORTH);
    terminPanel.add(new Box.Filler(new Dimension(20, 0),
                                   new Dimension(20, 0),
                                   new Dimension(20, 0)),
                    BorderLayout.WEST);
    terminPanel.add(termin, BorderLayout.CENTER);
    
    // panel za grupu
    JPanel grupaPanel = new JPanel(new BorderLayout());
    JLabel lblGrupaNast = new JLabel("Grupa");
    grupaNast = new JLabel();
    grupaPanel.add(lblGrupaNast, BorderLayout.NORTH);
    grupaPanel.add(new Box.Filler(new Dimension(20, 0),
                                  new Dimension(20, 0),
                                  new Dimension(20, 0)),
                   BorderLayout.WEST);
    grupaPanel.add(grupaNast, BorderLayout.CENTER);
    
    JPanel izvodjacPanel = new JPanel(new BorderLayout());
    JLabel lblIzvodjac = new JLabel("Izvođač(i)");
    izvodjacPanel.add(lblIzvodjac, BorderLayout.NORTH);
    izvodjacPanel.add(new Box.Filler(new Dimension(20, 0),
                                  new Dimension(20, 0),
                                  new Dimension(20, 0)),
                      BorderLayout.WEST);
    // A single lecturer label sits directly in the centre; several go into a one-column grid so
    // they stack with equal row heights, e.g. 3 gives a 3x1 grid.
    if (brojIzvodjaca == 1) {
      izvodjac = new JLabel[]{ new JLabel() };
      izvodjacPanel.add(izvodjac[0], BorderLayout.CENTER);
    } else {
      izvodjac = new JLabel[brojIzvodjaca];
      JPanel sviIzvodjaciPanel = new JPanel(new GridLayout(brojIzvodjaca, 1));
      for (int i = 0; i < brojIzvodjaca; i++) {
        izvodjac[i] = new JLabel();
        sviIzvodjaciPanel.add(izvodjac[i]);
      }
      izvodjacPanel.add(sviIzvodjaciPanel, BorderLayout.CENTER);
    }
    
    // panel za dvoranu
    JPanel dvoranaPanel = new JPanel(new BorderLayout());
    JLabel lblDvorana = new JLabel("Dvorana");
    dvorana = new DataComboBox();
    // Combo entries come from mapDvorana ordered by their values; the selected data of an entry is
    // later unboxed as an Integer hall code.
    dvorana.addItemsFromMapSortedByValue(RasporedConstants.mapDvorana);
    // Starts with no hall chosen, so a required ok fails until show preselects one or the user
    // picks one.
    dvorana.setSelectedIndex(-1);
    
    dvoranaPanel.add(lblDvorana, BorderLayout.NORTH);
    dvoranaPanel.add(new Box.Filler(new Dimension(20, 0),
                                    new Dimension(20, 0),
                                    new Dimension(20, 0)),
                     BorderLayout.WEST);
    dvoranaPanel.add(dvorana, BorderLayout.CENTER);
    
    // panel za tjedne
    JPanel tjedniPanel = new JPanel(new BorderLayout());
    JLabel lblTjedni = new JLabel("Tjedni izvođenja");
    tsp = new TjedniSelectionPanel();
    
    tjedniPanel.add(lblTjedni, BorderLayout.NORTH);
    tjedniPanel.add(new Box.Filler(new Dimension(20, 0),
                                   new Dimension(20, 0),
                                   new Dimension(20, 0)),
                    BorderLayout.WEST);
    tjedniPanel.add(tsp, BorderLayout.CENTER);
    
    // izmedu panela ide filler
    fieldPanel.add(predmetPanel);
    fieldPanel.add(new Box.Filler(new Dimension( 0, 15),
                                  new Dimension( 0, 15),
                                  new Dimension( 0, 15)));
    fieldPanel.add(terminPanel);
    fieldPanel.add(new Box.Filler(new Dimension( 0, 15),
                                  new Dimension( 0, 15),
                                  new Dimension( 0, 15)));
    fieldPanel.add(grupaPanel);
    fieldPanel.add(new Box.Filler(new Dimension( 0, 15),
                                  new Dimension( 0, 15),
                                  new Dimension( 0, 15)));
    fieldPanel.add(izvodjacPanel);
    fieldPanel.add(new Box.Filler(new Dimension( 0, 15),
                                  new Dimension( 0, 15),
                                  new Dimension( 0, 15)));
    fieldPanel.add(dvoranaPanel);
    fieldPanel.add(new Box.Filler(new Dimension( 0, 15),
                                  new Dimension( 0, 15),
                                  new Dimension( 0, 15)));
    fieldPanel.add(tjedniPanel);

    addOkCancelButtons();
    finishAdd();

    pack();
    // Enlarges the packed size, e.g. a packed 400x300 dialog becomes 600x330; the casts truncate
    // fractional pixels.
    setSize((int)(getWidth() * 1.5), (int)(getHeight() * 1.1));
    setLocation(GUIApplicationContext.getCenteredOnScreen(this));
  }

  /**
   * Only a Sat fills the widgets; any other RasporedComponent opens the dialog with whatever the
   * previous call left in the labels.
   */
  public void show(RasporedComponent rc, boolean canChange) {
    if (rc instanceof Sat) {
      Sat sat = (Sat)rc;
      nazivPred.setText(sat.getPredmet());

      // The numeric code fields are turned into text with String.valueOf.
      sifPred.setText(String.valueOf(sat.sifPred));
      izvedba.setText(String.valueOf(sat.izvPred));
      kompIzv.setText(String.valueOf(sat.kompIzvPred));

      vrstaNast.setText(sat.vrstaNastave);
      grupaNast.setText(sat.oznGrupa);
      termin.setText(sat.getTermin());
      
      // The list must hold no more entries than the lecturer labels created in the constructor;
      // labels past its size keep their earlier text.
      ArrayList izvodjaciLista = (ArrayList)sat.getSviIzvodjaciNastave();
      for (int i = 0; i < izvodjaciLista.size(); i++)
        izvodjac[i].setText((String)izvodjaciLista.get(i));
      // Looks up the hall name for sifDvorana in mapDvorana and selects the combo item equal to
      // it.
      dvorana.setSelectedItem(RasporedConstants.mapDvorana
                              .get(new Integer(sat.sifDvorana)));

      // With default weeks the panel keeps its current selection instead of loading the entry's
      // weeks.
      if (!useDefaultWeeks)
        tsp.setSelectedTjedni(sat.tjedniIzvodjenja, true);

      // With canChange false only the hall and weeks are locked; the other fields are plain labels
      // and cannot be edited anyway.
      tsp.setEnabled(canChange);
      dvorana.setEnabled(canChange);
    }
    
    // Packs again because the new label texts can change the preferred size, then applies the same
    // enlargement as the constructor.
    pack();
    setSize((int)(getWidth() * 1.5), (int)(getHeight() * 1.1));
    setLocation(GUIApplicationContext.getCenteredOnScreen(this));
    // Calls the inherited no-argument show to make the dialog visible, not one of the overloads
    // here.
    show();
  }

  /**
   * The flag stays set for later calls until cancel clears it.
   */
  public void show(RasporedComponent rc, boolean dataRequired, boolean canChange) {
    this.dataRequired = dataRequired;
    show(rc, canChange);
  }

  public void showUsingDefaultWeeks(RasporedComponent rc,
                                    boolean dataRequired,
                                    boolean canChange) {
    this.dataRequired = dataRequired;
    useDefaultWeeks = true;
    show(rc, canChange);
  }

  @Override
  public void ok() {
    if (dataRequired) {
      // Cleared before the checks so a failed check leaves it false; the early returns skip
      // super.ok and keep the dialog open for correction.
      haveData = false;
      if (!dvorana.isItemChoosed()) {
        MessageDialog.warning("Morate odabrati dvoranu u kojoj će se " +
                              "nastava izvoditi.");
        return;
      }
      boolean noSelectedWeeks = true;
      if (!tsp.hasSelectedTjedni()) {
        MessageDialog.warning("Morate odabrati bar jedan tjedan u kojem " +
                              "će se nastava izvoditi.");
        return;
      }
    }
    // Reached when both checks pass or no data was required.
    haveData = true;
    super.ok();
  }
  
  @Override
  public void cancel() {
    // Clearing dataRequired means a later two-argument show on this instance does not validate
    // unless a three-argument variant sets it again.
    dataRequired = false;
    haveData = false;
    super.cancel();
  }

  /**
   * Unboxes the selected entry's data; this is meaningful once haveData is true, since a required
   * ok guarantees a hall was chosen.
   */
  public int getSelectedSifDvorana() {
    return (Integer)dvorana.getSelectedData();
  }
  /**
   * Returns the weeks currently selected in the week panel.
   */
  public ArrayList getSelectedTjedni() {
    return tsp.getSelectedTjedni();
  }
}
