/*
 * Shows a login form that collects a username, a password and a distribution node, then opens a
 * database connection in a background job. The static login methods build the dialog and then read
 * getConnection, which stays null unless the job stored a connection. The constructor wires the
 * listeners and calls initPanel, which fills the node combo from NodeConfigManager and rebuilds
 * the whole layout. ok hands the chosen node, tunnel flag and credentials to
 * AppConnectionController inside a LongJobDialog. Two key shortcuts toggle the encrypted tunnel or
 * open EditDialog, which validates the node XML through a temporary file before saving it and
 * reloading the nodes.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.AppConnectionController;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.xml.XMLServices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dijalog za spajanje na bazu podataka. Korisnik u običan login forme unosi
 * username i password, te selektira čvor na koji se želi spojiti.
 */
public class LoginDialog
    extends BasicDialog {                                   

  /**
   * User property key holding the description (not the name) of the last chosen node; the combo
   * listener writes it and fillCombo reads it to restore the selection.
   */
  public static final String LAST_NODE = "last_node";

  /**
   * HTML instruction texts shown as a label in the right-hand column; the LOGIN variants suit a
   * first login and the RELOGIN variants suit reconnecting after inactivity, each in a password
   * form and an AAI identity form.
   */
  public static final String UPUTA_LOGIN_OLD = "<html>Unesite svoje korisničko ime i lozinku za ISVU. <br><br>Ukoliko ste tek dobili aktivacijski kod, najprije <br>pomoću njega postavite lozinku na <br>adresi www.pelveza.hr/lozinke.";
  public static final String UPUTA_LOGIN_AAI = "<html><br/>Prijavite se sa svojim AAI@EduHr identitetom.";
  public static final String UPUTA_RELOGIN_OLD = "<html>Zbog dulje neaktivnosti ste odspojeni od sustava. <br><br>Da biste nastavili s radom, ponovno se <br>prijavite s Vašim korisničkim imenom i lozinkom. <br>";
  public static final String UPUTA_RELOGIN_AAI = "<html>Zbog dulje neaktivnosti ste odspojeni od sustava. <br><br>Da biste nastavili s radom, ponovno se <br>prijavite s Vašim AAI@EduHr identitetom. <br>";

  /**
   * Svi akteri dijaloga (polja za unos).
   */
  private JPanel panel;
  /**
   * Form components are created once in the constructor; initPanel only rearranges them into fresh
   * panels, so their contents survive a rebuild.
   */
  private LoginLabel userLabel, passwordLabel;
  private LoginTextField userField;
  private LoginPasswordField passwordField;
  /**
   * Items are node descriptions; nodeMap turns the selected description back into the node name
   * that the nodes map is keyed by.
   */
  private JComboBox nodeCombo;
  private JCheckBox tunnelCb;
  private JLabel nodeLabel;

  /**
   * Podaci o čvorovima i tunelima.
   */
  private ArrayMap nodes;
  /**
   * Maps node description to node name; if two nodes share a description, the later one wins here,
   * although both still appear in the combo.
   */
  private Map nodeMap;

  /**
   * Kept as a field so fillCombo can detach it while replacing the model, because setModel and
   * setSelectedItem would otherwise fire it and overwrite the stored last node.
   */
  private ActionListener comboListener;
  /**
   * Passed unchanged to AppConnectionController both when preparing parameters and when fetching
   * the connection.
   */
  private String nodeConfigurationName;
  private ConnectionManager connectionManager;
  /**
   * Written by the background job on success and reset to null after an SQLException; login
   * returns whatever it holds.
   */
  private Connection connection;

  /**
   * Caps Lock warning label; initPanel recreates it on every rebuild, so it only exists after the
   * first initPanel call.
   */
  private JLabel lblWarning;
  /**
   * Recreated by initPanel like lblWarning, so checkUsernameAndWarn must not run before the panel
   * is built.
   */
  private JLabel lblWarningAAI;     // warning za AAI korisničko ime

  /**
   * Instruction text placed at the top of the right-hand column by initPanel.
   */
  private String uputa;

  /**
   * Uses the username/password instruction text and no AAI username check.
   */
  public static Connection login(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager) {
    return login(parent, nodeConfigurationName, connectionManager, UPUTA_LOGIN_OLD);
  }

  public static Connection login(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager, String uputa) {
    return login(parent, nodeConfigurationName, connectionManager, uputa, false); 
  }

  /**
   * Building the dialog runs the whole interaction, so the connection is read right after
   * construction.
   */
  public static Connection login(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager, String uputa, boolean useAAI) {
    LoginDialog ld = new LoginDialog(parent, nodeConfigurationName, connectionManager, uputa, useAAI);
    return ld.getConnection();
  }

  /**
   * Same defaults as the three-argument login.
   */
  public LoginDialog(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager) {
    this(parent, nodeConfigurationName, connectionManager, UPUTA_LOGIN_OLD);
  }

  public LoginDialog(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager, String uputa) {
    this(parent, nodeConfigurationName, connectionManager, uputa, false);
  }

  /**
   * Konstruktor dijaloga za logiranje.
   *
   * @param parent frame koji sadrži dijalog
   */
  public LoginDialog(Frame parent, String nodeConfigurationName, ConnectionManager connectionManager, String uputa, final boolean checkAAIUsername) {
    // Fields are set before any listener or initPanel can read them.
    super(parent, "Prijava u sustav");
    this.nodeConfigurationName = nodeConfigurationName;
    this.connectionManager = connectionManager;
    this.uputa = uputa;

    /**
     * ENTER - ok dialoga.
     */
    ActionListener okListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Routes ENTER through the OK button so it follows the same path as a mouse click.
        okButton.doClick();
      }
    };
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes ENTER work from any field inside fieldPanel.
    fieldPanel.registerKeyboardAction(okListener, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    /**
     * CTRL+ALT+NumPad3 - promjena kriptiranja, ali samo ako za čvor postoji
     * DB tunel.
     */
    ActionListener sslListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Only a node that has a "db" tunnel may be switched; without one the checkbox keeps the
        // state fillCheck gave it.
        NodeConfigManager.DistributionNode selectedNode = getSelectedNode();
        ArrayMap tunnels = selectedNode.getTunnels();
        NodeConfigManager.Tunnel tunnel = (NodeConfigManager.Tunnel) tunnels.get("db");
        if (tunnel != null) {
          // The checkbox is disabled, so this shortcut and fillCheck are the only ways its state
          // changes.
          tunnelCb.setSelected(!tunnelCb.isSelected());
        }
      }
    };
    fieldPanel.registerKeyboardAction(sslListener, KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD3, InputEvent.CTRL_MASK | InputEvent.ALT_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    /**
     * CTRL+ALT+NumPad5 - ručno definiranje čvorova kroz edit dijalog.
     */
    ActionListener hiddenListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // True only when EditDialog saved changed text; the node list is then reloaded and the
        // panel rebuilt so the combo reflects the new file.
        if (EditDialog.editConfigFile(LoginDialog.this)) {
          try {
            NodeConfigManager.init();
            initPanel();
          } catch (CustomException ex) {
            MessageDialog.error(ex.getMessage());
            // If the edited configuration cannot be loaded, the login dialog is cancelled instead
            // of being left with stale nodes.
            cancelButton.doClick();
          }
        }
      }
    };
    fieldPanel.registerKeyboardAction(hiddenListener, KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD5, InputEvent.CTRL_MASK | InputEvent.ALT_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    /**
     * Listener ostalih akcija s forme.
     */
    comboListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Remembers the choice and recomputes the tunnel flag, which discards any manual toggle
        // made for the previous node.
        UserPropertyManager.setUserProperty(LAST_NODE, nodeCombo.getSelectedItem().toString());
        fillCheck();
      }
    };

    // listener za caps lock
    KeyListener keyListener = new KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_CAPS_LOCK) {
          // Queries the real lock state instead of flipping a flag, so the warning stays correct
          // even if presses were missed.
          setCapsWarningVisible(Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK));
        }
      }
    };

    KeyListener aaiUsernameKeyListener = new KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        // The flag is captured from the constructor argument, so the check runs only in AAI mode.
        if (checkAAIUsername) {
          checkUsernameAndWarn();
        }
      }
    };

    fieldPanel.setLayout(new BorderLayout());

    // polja dijaloga
    userLabel = new LoginLabel("Korisničko ime ");
    userLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    passwordLabel = new LoginLabel("Lozinka ");
    passwordLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    // Pre-fills the username that ok saved, trimmed, on the previous attempt.
    userField = new LoginTextField(UserPropertyManager.getUserProperty("username"));
    userField.setColumns(15);
    passwordField = new LoginPasswordField(15);
    nodeCombo = new JComboBox<String>();
    nodeLabel = new LoginLabel("Čvor");
    tunnelCb = new JCheckBox("Kriptirana veza");
    // Disabled so the user cannot change encryption directly; the value comes from the node's
    // tunnels.
    tunnelCb.setEnabled(false);

    userField.addKeyListener(keyListener);
    userField.addKeyListener(aaiUsernameKeyListener);
    passwordField.addKeyListener(keyListener);
    nodeCombo.addKeyListener(keyListener);
    // Registered on the dialog too, so Caps Lock is noticed even when no field has focus.
    addKeyListener(keyListener);

    // fillPassword must run before ok can be called by the dev auto-login below; initPanel must
    // run before the warning labels are used.
    fillPassword();
    initPanel();
    addOkCancelButtons();
    finishAdd();
    pack();

    // With no remembered username focus starts in the username field; otherwise it goes to the
    // password and the AAI check runs once on the pre-filled name.
    if (userField.getText().equals("")) {
      userField.requestFocusInWindow();
    }
    else {
      passwordField.requestFocusInWindow();
      if (checkAAIUsername) {
        checkUsernameAndWarn();
      }
    }

    // In the dev application a configured password triggers an immediate login without showing the
    // dialog.
    if (DevApplication.isDevApp() && !PropertyManager.getSystemProperty("app.password").equals("")) {
      ok();
    }
    else {
      // centriranje dijaloga
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent, false));
      setVisible(true);
    }
  }


  /**
   * Keeps a single space instead of empty text, so the label keeps its height and the layout does
   * not jump.
   */
  private void setCapsWarningVisible(boolean visible) {
    if (visible) {
      lblWarning.setText("Caps Lock je uključen");
      lblWarning.setIcon(GUIApplicationContext.getSystemIcon("tango/status/dialog-warning.png"));
    }
    else {
      lblWarning.setIcon(null);
      lblWarning.setText(" ");
    }
  }

  private void checkUsernameAndWarn() {
    String username = userField.getText();
    if (username.startsWith(" ")) {
      lblWarningAAI.setText("<html>Postoji razmak na početku<br/>korisničkog imena");
      lblWarningAAI.setIcon(GUIApplicationContext.getSystemIcon("tango/status/dialog-warning.png"));
    }
    else {
      if (username.startsWith("@") || !username.contains("@") || !username.endsWith(".hr")) {
        lblWarningAAI.setText("<html>Nije upisano ispravno <br/>" + "AAI@EduHr korisničko ime");
        lblWarningAAI.setIcon(GUIApplicationContext.getSystemIcon("tango/status/dialog-warning.png"));
      }
      else {
        lblWarningAAI.setIcon(null);
        lblWarningAAI.setText(" ");
      }
    }
  }

  /**
   * Can run again after the node file is edited; it refills the combo, clears fieldPanel and
   * builds new panels and warning labels each time.
   */
  private void initPanel() {
    fillCombo();
    fillCheck();
    
    fieldPanel.removeAll();
    JPanel panelL = new JPanel();

    // aplikacija u devu ili produkcijska, a više od jednog čvora
    boolean showCombo = nodeCombo.getItemCount()>1;
    // dev app? combo u svakom prilikom (radi postavljanja čvorova)
    if (DevApplication.isDevApp()) {
      showCombo = true;
    }

    JPanel pnlUser = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
    JPanel pnlPwd = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
    JPanel pnlNode = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
    JPanel pnlChk = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
    panelL = new JPanel();
    // The larger right inset leaves space before the white separator line.
    panelL.setBorder(new EmptyBorder(7, 7, 7, 24));
    panelL.setLayout(new BoxLayout(panelL, BoxLayout.Y_AXIS));
    pnlUser.add(userLabel);
    pnlUser.add(userField);
    pnlPwd.add(passwordLabel);
    pnlPwd.add(passwordField);
    panelL.add(pnlUser);
    panelL.add(pnlPwd);
    // jedan ili nijedan čvor? ne vidi se combo
    if (showCombo) {
      pnlNode.add(nodeLabel);
      pnlNode.add(nodeCombo);
      panelL.add(pnlNode);
    }
    // The tunnel checkbox is always shown, even when the node combo is hidden.
    pnlChk.add(tunnelCb);
    panelL.add(pnlChk);
    panelL.add(Box.createGlue());

    JPanel panelR = new JPanel();
    panelR.setLayout(new BoxLayout(panelR, BoxLayout.Y_AXIS));

    JLabel lblUputa = new JLabel(uputa);
    lblWarningAAI = new JLabel(" ");
    // The AAI warning reserves room for two text lines, hence a taller minimum than the Caps Lock
    // warning.
    lblWarningAAI.setMinimumSize(new Dimension(20, 28));
    lblWarning = new JLabel(" ");
    lblWarning.setMinimumSize(new Dimension(20, 20));
    panelR.setBorder(new EmptyBorder(0, 24, 0, 6));
    panelR.add(lblUputa);
    Dimension fill = new Dimension(0, 20);
    panelR.add(new Box.Filler(fill, fill, fill));
    panelR.add(lblWarningAAI);
    panelR.add(new Box.Filler(fill, fill, fill));
    panelR.add(lblWarning);
    panelR.add(new Box.Filler(new Dimension(0, 5), new Dimension(0, 10), new Dimension(0, 20)));
    panelR.add(Box.createGlue());
    // The warning labels were just recreated, so the current Caps Lock state is applied to them
    // again.
    setCapsWarningVisible(Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK));

    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(panelL);
    // A one-pixel-wide panel with a white border, capped at 70 pixels high, draws the vertical
    // divider between the columns.
    JPanel crta = new JPanel();
    crta.setBorder(new LineBorder(Color.white, 1));
    crta.setPreferredSize(new Dimension(1, 70));
    crta.setMaximumSize(new Dimension(1, 70));
    panel.add(crta);
    panel.add(panelR);

    fieldPanel.add(panel, BorderLayout.CENTER);

  
    // The dialog is revalidated and repacked because a rebuild can change the number of rows.
    invalidate();
    validate();
    repaint();
    pack();
  }

  /**
   * Only the dev application pre-fills the password, from the system property that also triggers
   * auto-login.
   */
  public void fillPassword() {
    if (DevApplication.isDevApp()) {
      String pass = PropertyManager.getSystemProperty("app.password");
      passwordField.setText(pass);
    }
  }

  /**
   * Puni combo box čvorovima iz konfiguracije.
   */
  public void fillCombo() {
    // Detached while the model is replaced; re-attached at the end.
    nodeCombo.removeActionListener(comboListener);
    // mapa opisa i naziva čvorova
    nodes = NodeConfigManager.getNodes();
    nodeMap = new HashMap();
    Object[] nodeObjects = new Object[nodes.size()];
    for (int i = 0; i < nodeObjects.length; i++) {
      NodeConfigManager.DistributionNode node = (NodeConfigManager.DistributionNode) nodes.get(i);
      nodeObjects[i] = node.getDescription();
      // The description is both the visible item and the key back to the node name.
      nodeMap.put(node.getDescription(), node.getName());
    }
    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    DefaultComboBoxModel model = new DefaultComboBoxModel(nodeObjects);
    nodeCombo.setModel(model);
    String lastNode = UserPropertyManager.getUserProperty(LAST_NODE);
    // The stored node is restored only if its description still exists in the new list; otherwise
    // the first node is selected.
    if (!lastNode.equals("") && model.getIndexOf(lastNode) != -1) {
      nodeCombo.setSelectedItem(lastNode);
    }
    else {
      nodeCombo.setSelectedIndex(0);
    }

    nodeCombo.addActionListener(comboListener);
  }

  /**
   * U ovisnosti o čvoru postavlja ssl checkbox.
   */
  public void fillCheck() {
    // getSelectedNode returns null when the selection cannot be resolved, in which case the
    // checkbox is left as it is.
    NodeConfigManager.DistributionNode selectedNode = getSelectedNode();
    if (selectedNode != null) {
      ArrayMap tunnels = selectedNode.getTunnels();
      final NodeConfigManager.Tunnel tunnel = (NodeConfigManager.Tunnel) tunnels.get("db");
      // Selected exactly when the node defines a "db" tunnel.
      tunnelCb.setSelected(tunnel != null);
    }
  }

  private boolean checkFields() {
    // The username is not trimmed here, so "  " passes this check even though ok stores and sends
    // the trimmed, empty value.
    return !userField.getText().equals("") && !(new String(passwordField.getPassword())).equals("");
  }

  /**
   * Dohvaća odabrani čvor iz polja.
   */
  private NodeConfigManager.DistributionNode getSelectedNode() {
    // Two lookups: combo description to node name via nodeMap, then name to node via nodes; a miss
    // at either step gives null.
    String selectedNodeName = (String) nodeMap.get(nodeCombo.getSelectedItem());
    return (NodeConfigManager.DistributionNode) nodes.get(selectedNodeName);
  }

  public Connection getConnection() {
    return connection;
  }

  /**
   * Provjerava unesene podatke i u pozadinskom poslu uspostavlja vezu s bazom.
   */
  public void ok() {
    // Stored before validation, so even a failed or incomplete attempt remembers the username.
    UserPropertyManager.setUserProperty("username", userField.getText().trim());
    if (checkFields()) {
      // The body runs in the background; result 0 means connected, -1 means failed with the
      // message kept as the result object.
      LongJobThread job = new LongJobThread() {
        public void run() {
          try {
            // priprema sheme i parametara spajanja
            AppConnectionController.setAndPrepareParameters(nodeConfigurationName, getSelectedNode(), tunnelCb.isSelected(), userField.getText().trim(),
              new String(passwordField.getPassword()), connectionManager);
            // dohvat veze
            connection = AppConnectionController.getAndInitializeConnection(nodeConfigurationName);
            dialog.setResult(0);
          }
          catch (CustomException exc) {
            dialog.setResult(-1);

            // The message of a chained exception, if any, is appended on a new line, e.g. "A" and
            // "B" become "A\nB".
            String msg = exc.getMessage() + ((exc.getNextException() != null) ? "\n" + exc.getNextException().getMessage() : "");
            dialog.setResultObject(msg);
            
            // brisanje pokušaja logiranja
            passwordField.setText("");
          }
          catch (SQLException exc) {
            dialog.setResult(-1);
            // Message begins with the vendor error code, e.g. code 1017 gives "1017 " followed by
            // the text.
            dialog.setResultObject(exc.getErrorCode() + " " + exc.getMessage());
            try {
              if (connection != null) {
                connection.close();
              }
            }
            catch (SQLException exc2) {
            }
            // A connection that failed during initialisation is closed and dropped so login does
            // not return it.
            connection = null;
          }
          // Hands control back to the base job run after the result has been recorded.
          super.run();
        }
      };
      LongJobDialog d = new LongJobDialog((Frame) getOwner(), this, "Spajanje na bazu", null, 0, false) {
        public void messageOK() {
          // zatvaranje dijaloga ukoliko je sve prošlo OK
          LoginDialog.super.ok();
        }
      };
      d.setDelay(1000);
      d.setJob(job);
      d.startJob();
    }
    else {
      // Empty username or password never starts a connection attempt.
      MessageDialog.warning(this, "Morate unijeti sve parametre!");
    }
  }

  /**
   * Takes its font from a UIManager key and reapplies it in updateUI, because a look-and-feel
   * change resets component fonts.
   */
  class LoginLabel
      extends JLabel {

    public LoginLabel(String text) {
      super(text);
      setFont((Font) UIManager.get("LoginLabel.font"));
    }

    public void updateUI() {
      super.updateUI();
      setFont((Font) UIManager.get("LoginLabel.font"));
    }
  }

  /**
   * Text field styled from UIManager keys that selects its whole text on focus and clears the
   * selection when focus leaves.
   */
  class LoginTextField
      extends JTextField {

    public LoginTextField(String text) {
      super(text);
      setForeground((Color) UIManager.get("LoginTextField.foreground"));
      setBackground((Color) UIManager.get("LoginTextField.background"));
      setFont((Font) UIManager.get("LoginTextField.font"));
      // text autoselect
      addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) {
          String text = getText();
          // Skipped for empty text, where there is nothing to select.
          if (text!=null && !text.equals(""))
            selectAll();
        }

        public void focusLost(FocusEvent e) {
          String text = getText();
          // ima li texta?
          if (text!=null && !text.equals(""))
          select(0, 0);
        }
      });
    }

    public void updateUI() {
      super.updateUI();
      setForeground((Color) UIManager.get("LoginTextField.foreground"));
      setBackground((Color) UIManager.get("LoginTextField.background"));
      setFont((Font) UIManager.get("LoginTextField.font"));
    }
  }

  /**
   * Plain text field whose preferred size serves as the size reference for LoginComboBox.
   */
  private final static JTextField etalon = new JTextField();

  /**
   * Editable combo styled like the login text field, sized like a plain text field instead of its
   * editor.
   */
  class LoginComboBox
      extends JComboBox {

    public LoginComboBox(Object[] values) {
      super(values);
      setEditable(true);
      setForeground((Color) UIManager.get("LoginTextField.foreground"));
      setBackground((Color) UIManager.get("LoginTextField.background"));
      setFont((Font) UIManager.get("LoginTextField.font"));
    }

    public Dimension getPreferredSize() {
      // ignoriraj editor
      return etalon.getPreferredSize();
    }

    public Dimension getMaximumSize() {
      // ograniči visinu
      Dimension ms = super.getMaximumSize();
      // Width stays as computed by JComboBox; only the height is capped to one text field row.
      ms.height = etalon.getPreferredSize().height;
      return ms;
    }

    public void updateUI() {
      super.updateUI();
      setForeground((Color) UIManager.get("LoginTextField.foreground"));
      setBackground((Color) UIManager.get("LoginTextField.background"));
      setFont((Font) UIManager.get("LoginTextField.font"));
    }
  }

  /**
   * Password field with the same styling hooks and select-on-focus behaviour, using getPassword to
   * test for content.
   */
  class LoginPasswordField
      extends JPasswordField {

    public LoginPasswordField(int col) {
      super(col);
      setForeground((Color) UIManager.get("LoginPasswordField.foreground"));
      setBackground((Color) UIManager.get("LoginPasswordField.background"));
      setFont((Font) UIManager.get("LoginPasswordField.font"));
      // text autoselect
      addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) {
          char[] text = getPassword();
          if (text!=null && text.length>0) {
            selectAll();
          }
        }

        public void focusLost(FocusEvent e) {
          char[] text = getPassword();
          // ima li texta?
          if (text!=null && text.length>0) {
          select(0, 0);
          }
        }
      });
    }

    public void updateUI() {
      super.updateUI();
      setForeground((Color) UIManager.get("LoginPasswordField.foreground"));
      setBackground((Color) UIManager.get("LoginPasswordField.background"));
      setFont((Font) UIManager.get("LoginPasswordField.font"));
    }
  }

  /**
   * Dijalog za ručno uređivanje konfiguracije čvorova.
   */
  static class EditDialog
      extends BasicDialog {

    /**
     * Text komponenta s čvorovima.
     */
    private JTextArea console;

    /**
     * Lines are joined with "\n", so line endings are normalised and a trailing newline is added;
     * returns whether the user saved a changed file, or false after a read error.
     */
    public static boolean editConfigFile(Dialog parent) {
      try {
        BufferedReader fr = new BufferedReader(new InputStreamReader(new FileInputStream(NodeConfigManager.getConfigFilename()), "utf-8"));
        StringBuffer sb = new StringBuffer();
        for (String line; (line = fr.readLine()) != null;) {
          sb.append(line);
          sb.append("\n");
        }

        EditDialog ld = new EditDialog(parent, sb.toString());
        ld.setVisible(true);
        return ld.isModified();
      }
      catch (IOException e) {
        MessageDialog.error(parent, e.getMessage());
        return false;
      }
    }

    /**
     * Set only after a successful validated save; editConfigFile returns it to the caller.
     */
    private boolean modified = false;
    /**
     * Snapshot of the loaded text; ok compares against it to decide whether anything must be
     * written.
     */
    private String origText = "";

    public EditDialog(Dialog parent, String text) {
      super(parent, "Ručno definiranje čvorova");
      origText = text;
      fieldPanel.setLayout(new BorderLayout());
      console = new JTextArea("");
      console.setFont(new Font("Monospaced", Font.PLAIN, 12));
      console.setEditable(true);
      console.setLineWrap(false);
      console.setTabSize(3);
      console.setText(text);

      // Fixed preferred size of 500 by 650 pixels; the scroll bars handle longer or wider content.
      JScrollPane scroll = new JScrollPane(console) {
        public Dimension getPreferredSize() {
          return new Dimension(500, 650);
        }
      };
      scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      fieldPanel.add(scroll, BorderLayout.CENTER);
      fieldPanel.setBorder(nullBorder);

      addOkCancelButtons();
      finishAdd();
      pack();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }

    public boolean isModified() {
      return modified;
    }

    /**
     * Ako je sadržaj text komponente promijenjen, testira ga i snima pod glavno ime.
     */
    public void ok() {
      // Any change, even whitespace, causes a save; unchanged text just closes with modified still
      // false.
      if (!origText.equals(console.getText())) {
        String tmpFilename = PropertyManager.getTempPath("tmpx.xml");
        try {
          // snima tmp
          saveXML(tmpFilename);
          // pokušaj učitati tmp
          XMLServices.loadXMLDocument(tmpFilename);
          // snima pravi
          saveXML(NodeConfigManager.getConfigFilename());
          // Set only after the real file is written, so a failed save leaves the dialog open and
          // modified false.
          modified = true;
          super.ok();
        }
        catch (CustomException e) {
          // A write or parse error keeps the dialog open so the user can correct the text.
          MessageDialog.error(e.getMessage());
        }
      }
      else {
        super.ok();
      }
    }

    /**
     * Writes the text area as UTF-8, matching how editConfigFile reads it, and wraps an
     * IOException in CustomException so ok handles both failures in one place.
     */
    private void saveXML(String filename) throws CustomException {
      try {
        PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename), "utf-8"));
        pw.print(console.getText());
        pw.close();
      }
      catch (IOException e) {
        throw new CustomException(e.getMessage());
      }
    }
  }
}
