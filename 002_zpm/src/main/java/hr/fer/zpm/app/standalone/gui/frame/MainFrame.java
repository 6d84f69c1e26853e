/*
 * Builds the application's main window: a desktop for internal frames, with a tiled wallpaper, a
 * glass pane that blocks input below modal frames, and a status bar. Menus are built from nested
 * Object arrays by addMenuBranch, which records every item by its text in shared maps. Task items
 * lead through openNewTask and openTask to instantiateChild, which creates a frame by reflection,
 * records its parent in frameMap and picks its layer. removeChildFromMDI and selectAncestor undo
 * that state when frames close. Window size and position are saved to user properties on every
 * change and read back by setDefaultSize and setDefaultLocation.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.StatusLabel;
import hr.fer.zpm.app.standalone.gui.dialog.AboutDialog;
import hr.fer.zpm.app.standalone.gui.util.CustomNimbusDesktopPainter;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.dev.DevApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.help.CSH;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultDesktopManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.Painter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

import org.apache.log4j.Logger;

/**
 * <p>
 * Nadređena klasa za klase koje implementiraju glavni prozor aplikacije.
 * </p>
 */
public class MainFrame extends BasicFrame implements MenuConstants {

	private static Logger logger = Logger.getLogger(MainFrame.class);
	
	/**
	 * Suffixes that getPropertyName joins to the application's full name, giving keys of the form
	 * "<full name>.PR_width" for the saved window geometry.
	 */
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String X = "x";
	public static final String Y = "y";

	/**
	 * Property name pod kojim je spremljen HTTP link na pomoc
	 */
	protected static final String HTTP_UPUTE = "main.help.website";
	
    /**
     * Poruka za glavni prozor, za koji nije definirana pomoć.
     */
    private final String NO_HELP_FOR_MAIN_FRAME = "Za glavni prozor nije predvi\u0111ena nikakva pomo\u0107";

    /**
     * Poruka koje se javlja kada nema datoteke s pomoci.
     */
    public final String NO_HELP_AVAILABLE = "Nije na\u0111ena datoteka s pomo\u0107i.\n" +
    "Tijekom rada s aplikacijom ne\u0107ete mo\u0107i koristiti pomo\u0107!\n\n" +
    "Kontaktirajte administratore sustava.";
    

    /**
     * Maps a task item's text to a String[] of window name, title and class name, in the order
     * that defineMenuBinding stores and openTask reads by index.
     */
    protected final Map menuBindingMap;
    /**
     * Maps item text to its JMenuItem for every row type except separator and submenu; a later
     * item with the same text replaces the earlier entry.
     */
    protected final Map menuItemMap;
    /**
     * Maps keys "MENUBAR_<name>" or "<parent text>_<name>" to menus, so a second addMenuBranch
     * call with the same name appends to the existing menu instead of creating a duplicate.
     */
    protected final Map menuMap;
    /**
     * Texts of task items whose seventh row element is "nonexclusive"; openNewTask checks the
     * action command against this set.
     */
    protected final Set nonexclusiveSet;
    /**
     * Counts nonexclusive windows opened since the last exclusive task opened; openNewTask resets
     * it to 0 whenever an exclusive task opens.
     */
    protected int nonexclusiveCounter;
    protected JMenuBar mainMenuBar;
    
    /**
     * Either a plain JDesktopPane or a LibJDesktopPane, chosen once in the constructor from the
     * background colour.
     */
    protected final JDesktopPane desktopPane;

    /**
     * Shared by every task item; the item's action command, which is its text, is the key into
     * menuBindingMap.
     */
    protected ActionListener taskOpener;

	/**
	 * Clicked when F1 is pressed on the main frame; while it is null, F1 shows
	 * NO_HELP_FOR_MAIN_FRAME instead.
	 */
	protected AbstractButton defaultHelpButton = null;
	protected ActionListener mainHelpListener = null;
	protected CSH.DisplayHelpFromSource mainCshListener = null;
	
	/**
	 * Pozadinska dretva
	 */
	protected Thread initer;
	
	/**
	 * Menu button of the exclusive task now open; it stays disabled so the task cannot be
	 * reopened, until closeOldTask or selectAncestor enables it again.
	 */
	protected AbstractButton activeTask;
	
    /**
     * One constraints object is reused for every status bar cell: weightx is set before each
     * setConstraints call, and GridBagLayout stores a copy, so later changes do not affect cells
     * already added.
     */
    protected GridBagLayout statusL = new GridBagLayout();
    protected GridBagConstraints statusC = new GridBagConstraints();
    protected JPanel statusBar;
    protected StatusLabel notificationLabel;
    protected StatusLabel status;
    protected StatusLabel url;
    protected StatusLabel user;
    protected JLabel connType;
    protected JProgressBar progress;

    /**
     * Child frame to parent frame, filled only for children opened with a non-null parent; cleared
     * as a whole by clearDesktop and per entry by removeChildFromMDI.
     */
    protected Map frameMap;
    protected JLabel glassPane;
    protected JLabel wallpaper;
    protected ImageIcon wallpaperIcon;
    /**
     * Frame selected when the main window last lost activation, so it can be reactivated when the
     * window regains it.
     */
    protected BasicInternalFrame lastSelectedChild;
    protected BasicInternalFrame transactionRoot;
    /**
     * Most recent child created without a parent.
     */
    protected BasicInternalFrame desktopRoot;
    
    /**
     * Activity id to hint text; the count is shown in notificationLabel and the hints in its
     * tooltip.
     */
    private Map<String, String> notifications = new HashMap<String, String>();
    
    /**
     * Created in the constructor before any menu is built, so addMenuBranch registers every task
     * and plain item in it.
     */
    protected OpenerWindow openerWindow;

    /**
     * Konstruktor. Napravi GUI od zadanog prozora.
     * 
     * @param name
     *            ime prozora
     * @param title
     *            naslov prozora
     */
    public MainFrame(String name, String title) {
    	// Passing null makes the constructor look for a saved "desktopBackColor" user property.
    	this(name, title, null);
    }


    /**
     * Konstruktor. Napravi GUI od zadanog prozora.
     *
     * @param name
     *            ime prozora
     * @param title
     *            naslov prozora
     */
    public MainFrame(String name, String title, Color customBackgroundColor) {
        

        this.setTitle(title);
        this.setName(name);
        
        // Registered before any component is built.
        GUIApplicationContext.setDefaultFrame(this);
        
        taskOpener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                openNewTask(e);
            }
        };
        
		// Runs initMain off the event dispatch thread; it is started only by startInit, and a
		// Thread cannot be started twice.
		initer = new Thread() {
			@Override
			public void run() {
				initMain();
			}
		};
        
    	// On deactivation, remembers the selected internal frame and deactivates it; on
    	// activation, reactivates that same frame, so focus returns to the child that last had it.
    	addWindowListener(new WindowAdapter() {
    		@Override
    		public void windowDeactivated(WindowEvent e) {
    	        lastSelectedChild = getSelectedChild();
    			if (lastSelectedChild != null) lastSelectedChild.deactivate(); 
    		}
    		@Override
    		public void windowActivated(WindowEvent e) {
    			if (lastSelectedChild != null) lastSelectedChild.activate(); 
    		}
    	});
    	
		// F1 handling only for key events delivered to the frame itself.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_F1) {
					if (defaultHelpButton == null)
						MessageDialog.information(NO_HELP_FOR_MAIN_FRAME);
					else
						defaultHelpButton.doClick();
				}
			}
		});
		
		
		// Reads the help URL from the database property main.help.website and opens it in a
		// browser. An SQLException leaves the URL null, so the user gets the NO_HELP_AVAILABLE
		// warning the same way as when the property is missing.
		mainHelpListener = new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				String helpWebsite = null;
				try {
					helpWebsite = DbManager.getDatabaseProperty(HTTP_UPUTE);
				} catch (SQLException ex) {
					
				}
                if (helpWebsite != null) {
                	OSCall.startBrowser(helpWebsite);
                } else {
                	MessageDialog.warning(MainFrame.this, NO_HELP_AVAILABLE);
                }
			}
		};
		
    	// Saves size and location on every resize and move, under the keys built by
    	// getPropertyName; setDefaultSize and setDefaultLocation read these keys back at the next
    	// start.
    	addComponentListener(new ComponentAdapter() {
    		public void componentResized(ComponentEvent e) {
    			Dimension d = e.getComponent().getSize();
    			UserPropertyManager.setUserProperty(getPropertyName(WIDTH), String.valueOf(d.width));
    			UserPropertyManager.setUserProperty(getPropertyName(HEIGHT), String.valueOf(d.height));
    		}
			public void componentMoved(ComponentEvent e) {
    			Point d = e.getComponent().getLocation();
    			UserPropertyManager.setUserProperty(getPropertyName(X), String.valueOf(d.x));
    			UserPropertyManager.setUserProperty(getPropertyName(Y), String.valueOf(d.y));
    		}
    	});

        menuBindingMap = new HashMap(30);
        menuItemMap = new HashMap(30);
        menuMap = new HashMap(30);
        nonexclusiveSet = new HashSet();
        nonexclusiveCounter = 0;
        activeTask = null;
        frameMap = new HashMap(10);
        
        // With no colour given, parses the saved property as a decimal packed RGB value; for
        // example "16711680" is 0xFF0000, which is red. An empty value leaves the colour null, and
        // a non-numeric value throws NumberFormatException.
        if (customBackgroundColor==null){
            String strColor = UserPropertyManager.getUserProperty("desktopBackColor");
            if (!strColor.isEmpty())
                customBackgroundColor = new Color(Integer.valueOf(strColor));
        }
        
        

        // A colour, whether passed in or saved, selects the custom pane that paints that
        // background under Nimbus.
        if(customBackgroundColor==null)
            desktopPane = new JDesktopPane();
        else
            desktopPane = new LibJDesktopPane(customBackgroundColor);
        
        // The manager keeps part of every dragged frame inside the desktop and stops vertical
        // resizing past the top or bottom.
        desktopPane.setDesktopManager(new MainDesktopManager(desktopPane));
        
        desktopPane.setDragMode(JDesktopPane.LIVE_DRAG_MODE);
        // Keeps the glass pane and the wallpaper covering the whole desktop whenever it is
        // resized.
        desktopPane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                synchronizeGlassPaneSize();
                synchronizeWallpaperSize();
            }
        });
        

        // DEFAULT_LAYER is 0, so the wallpaper sits in layer -100, below every frame and below the
        // glass pane.
        this.wallpaper = new Wallpaper();
        desktopPane.add(wallpaper, new Integer(JDesktopPane.DEFAULT_LAYER.intValue() - 100));

        // The glass pane is added to the desktop only through putGlassPaneInLayer. Registering
        // even an empty mouse listener makes this label the target of mouse events over its area,
        // so frames in lower layers receive no clicks while it covers them.
        glassPane = new JLabel();
        glassPane.addMouseListener(new MouseInputAdapter() {
        });

        // Cells run left to right: status, url, notification count, connection type, user and
        // progress. Only status has weightx 1.0, so it takes all extra width.
        statusBar = new JPanel(statusL);
        status = new StatusLabel("");
        statusC.fill = GridBagConstraints.HORIZONTAL;
        statusC.weightx = 1.0;
        statusL.setConstraints(status, statusC);
        statusBar.add(status);
        
        url = new StatusLabel(25, "");
        url.setForeground(Color.black);
        statusC.weightx = 0.0;
        statusL.setConstraints(url, statusC);
        statusBar.add(url);

        // Shows only the number of running activities, in dark green; refreshNotificationLabel
        // fills it.
        notificationLabel = new StatusLabel(2, "");
        notificationLabel.setHorizontalAlignment(SwingConstants.CENTER);
        notificationLabel.setForeground(Color.green.darker().darker());
        
        statusC.weightx = 0.0;
        statusL.setConstraints(notificationLabel, statusC);
        statusBar.add(notificationLabel);

        // updateUI re-reads StatusLabel.border, so a theme change gives this label the new look
        // and feel's border instead of the one from the first theme.
        connType = new JLabel(){
        	public void updateUI() {
        		super.updateUI();
        		setBorder(UIManager.getBorder("StatusLabel.border"));
        	}
        };
        connType.setBorder(UIManager.getBorder("StatusLabel.border"));
        connType.setOpaque(true);
        // Fixed 27×21 size, so the cell does not collapse while the label has no text or icon.
        connType.setMinimumSize(new Dimension(27, 21));
        connType.setPreferredSize(new Dimension(27, 21));
        statusC.weightx = 0.0;
        statusL.setConstraints(connType, statusC);
        statusBar.add(connType);

        user = new StatusLabel(15, "");
        statusC.weightx = 0.0;
        statusL.setConstraints(user, statusC);
        statusBar.add(user);

        // Starts at 0; setInitSteps sets the maximum, setStatusAndUpdateProgress advances it and
        // resetProgress removes it from the status bar.
        progress = new JProgressBar();
        progress.setBorderPainted(true);       

        
        progress.setMinimum(0);
        statusC.weightx = 0.0;
        statusL.setConstraints(progress, statusC);
        statusBar.add(progress);

        // Must follow creation of desktopPane and statusBar, because initContent places both. An
        // override runs before the subclass's own field initialisers do.
        initContent();
        mainMenuBar = new JMenuBar();
        setJMenuBar(mainMenuBar);
       
        // Choosing an entry in the opener window looks up the menu item by its action command and
        // clicks it, so it behaves exactly like the menu; unknown commands are ignored.
        openerWindow =  new OpenerWindow(this, new ActionListener() { 
			@Override
            public void actionPerformed(ActionEvent e) {
				JMenuItem menuItem = (JMenuItem) menuItemMap.get(e.getActionCommand());
				if (menuItem != null)
					menuItem.doClick(); 
			}
		});
        
        // Menus are attached to the bar when first created, so this order fixes their
        // left-to-right position: Kontrola, subclass menus, Opcije, Pomoć. finishAdd runs only
        // after all of them.
        addControlMenu();

        createCustomMenus();
        
        addOptionMenu();
        addHelpMenu();
        
        openerWindow.finishAdd();
    }

    
    
    /**
     * Null for root frames, or once clearDesktop has emptied frameMap.
     */
    public BasicInternalFrame getParentFrame(BasicInternalFrame child) {
    	return (BasicInternalFrame) frameMap.get(child);
    }

    
    public void setTransactionRoot(BasicInternalFrame child) {
    	transactionRoot = child;
    }
    
    public BasicInternalFrame getTransactionRoot() {
    	return transactionRoot;
    }
    
    /**
     * Desktop in the centre and status bar at the bottom; called from the constructor.
     */
    protected void initContent() {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(desktopPane, BorderLayout.CENTER);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        this.setContentPane(contentPane);
    }

    
    public JDesktopPane getDesktopPane() {
        return desktopPane;
    }

    
    public String getFullName() {
        return ApplicationContext.getFullName();
    }
    
    
    public String getPropertyName(String propName) {
    	return getFullName() + ".PR_" + propName;
    }
    

    /**
     * Subclasses call this once; a second call throws IllegalThreadStateException because the same
     * Thread object is reused.
     */
    protected void startInit() {
    	initer.start();
    }
    
    
	/**
	 * Ovu metodu override-ati za pocetne radnje (poput spajanja na server i sl.)</br>
	 * <b>Ne koristiti</b> metode paintanja, setLocationa i sl.
	 */
    protected void initMain() {
    }

    
    /**
     * With setInitSteps(5), five calls fill the bar.
     */
    public void setStatusAndUpdateProgress(String text) {
        setStatus(text);
        progress.setValue(progress.getValue() + 1);
    }

    
    /**
     * The short pause lets the last progress value be seen before the bar is reset and removed.
     * The bar is never added back, and the revalidation lets the remaining cells use the freed
     * space.
     */
    public void resetProgress() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }
        progress.setValue(0);
        statusBar.remove(progress);
        this.invalidate();
        this.validate();
        this.repaint();
    }
    
    
    /**
     * Only outside the development application. A title T, application version V and runtime
     * version R become "T (V : R)"; a missing value is replaced with a Croatian placeholder. Each
     * call appends again.
     */
    public void addVersionToTitle() {
    	if (!DevApplication.isDevApp()) {
	        String version = ApplicationContext.getApplicationVersion();
	        if (version == null || version.equals("")) {
	        	version = "nedefinirana verzija";
	        }
	        String javaVersion = System.getProperty("java.runtime.version");
	        if (javaVersion == null || javaVersion.equals("")) {
	        	javaVersion = "nedefinirana verzija JRE ";
	        }
	
	        this.setTitle(getTitle() + " (" + version + " : " + javaVersion + ")");
    	}
    }        


    /**
     * Pads the text with two spaces on each side so it does not touch the label border.
     */
    public void setStatus(String text) {
    	status.setText("  " + text + "  ");
    }
    
    /**
     * Reusing an id replaces its hint, so the count does not grow.
     */
    public void addNotification(String id, String hintText) {
    	notifications.put(id, hintText);
    	refreshNotificationLabel();
    }
    
    public void removeNotification(String id) {
    	notifications.remove(id);
    	refreshNotificationLabel();
    }
    
    /**
     * With two entries the label shows "2", and the tooltip is an HTML heading followed by one
     * paragraph per hint. Hints come in HashMap order. An empty map clears both the text and the
     * tooltip.
     */
    private void refreshNotificationLabel() {
    	if (notifications.size()==0) {
    		notificationLabel.setText("");
    		notificationLabel.setToolTipText("");
    	} else {
    		notificationLabel.setText(String.valueOf(notifications.size()));
    		String toolTip = "<html>Aktivnosti koje se trenutno obavljaju:";
    		for (String s : notifications.values())
    			toolTip += "<p>" + s + "</p>";
    		notificationLabel.setToolTipText(toolTip);
    	}
    }

    
    public void setInitSteps(int steps) {
        progress.setMaximum(steps);
    }


    public void addWallpaper(String systemIconFilename) {
        this.addWallpaper(GUIApplicationContext.getSystemIcon(systemIconFilename));
    }
    

    /**
     * A null icon makes Wallpaper paint as an ordinary empty label.
     */
    public void addWallpaper(ImageIcon icon) {
        wallpaperIcon = icon;
        wallpaper.setIcon(wallpaperIcon);
        desktopPane.invalidate();
        desktopPane.revalidate();
        desktopPane.repaint();
    }


    /**
     * Tiles the icon from the top-left corner. Both loops run to the quotient inclusive, so the
     * last partial tile is drawn and clipped. For example, a 1000 px wide desktop with a 300 px
     * icon draws columns at 0, 300, 600 and 900.
     */
    class Wallpaper extends JLabel {

        public void paint(Graphics g) {
            if (wallpaperIcon == null)
                super.paint(g);
            else {
                int height = wallpaperIcon.getIconHeight();
                int width = wallpaperIcon.getIconWidth();
                Dimension d = getSize();
                for (int i = 0; i <= d.width / width; i++) {
                    for (int j = 0; j <= d.height / height; j++) {
                        g.drawImage(wallpaperIcon.getImage(), width * i, height * j, width, height, this);
                    }
                }
            }
        }
        
    }
    
    
    /**
     * Hook for subclasses to add their menus; called from the constructor between the control and
     * option menus.
     */
    protected void createCustomMenus() {
    }

    
    protected void addMenuBranch(Object[] menuData, Object[][] menuItemData) {
    	addMenuBranch(mainMenuBar, menuData, menuItemData);
    }

    
    /**
     * menuData holds the menu name and an optional Character mnemonic. Each row's first element
     * picks its type: submenu {data, rows}; task_menu_item {text, window name, title, class,
     * [mnemonic], ["nonexclusive"]}; menu_item {text, listener, [Character], [Icon]};
     * radio_menu_item {text, listener, Boolean new group, Boolean selected, [mnemonic]};
     * check_menu_item {text, listener, Boolean selected, [mnemonic]}; separator. Rows of any other
     * type are ignored.
     */
    protected void addMenuBranch(JComponent parentMenu, Object[] menuData, Object[][] menuItemData) {

    	boolean shouldAddToParent = false;
    	
        String menuName = menuData[0].toString();
        Character mnemonic = null;
        if (menuData.length > 1) {
        	mnemonic = (Character) menuData[1];
        }
        
        
        // Top-level menus are keyed "MENUBAR_Opcije"; a submenu takes its parent's visible text,
        // so "Grafičke teme" under Opcije becomes "Opcije_Grafičke teme".
        String parentName = parentMenu instanceof JMenuBar ? "MENUBAR_" : ((JMenu)parentMenu).getText() + "_";
        String fullName = parentName + menuName;
        JMenu menu = (JMenu) menuMap.get(fullName);
        if (menu == null) {
	        menu = new JMenu(menuName);
	        if (mnemonic != null) {
	        	menu.setMnemonic(mnemonic.charValue());
	        }
	        menuMap.put(fullName, menu);
	        shouldAddToParent = true;
        }
        // Every menu built here, new or reused, starts disabled, as do its task, plain and radio
        // items; setEnabledMenus enables them later.
        menu.setEnabled(false);

        // A radio row starts a new ButtonGroup when its flag is TRUE or when it is the first radio
        // row in this call; FALSE rows join the previous group. Groups never span separate calls.
        ButtonGroup bg = null;
        JMenuItem menuItem;
        for( int i = 0 ; i < menuItemData.length ; i++ ){
            if (menuItemData[i][0].toString().equals("submenu")) {
                addMenuBranch(menu, (Object[]) menuItemData[i][1], (Object[][]) menuItemData[i][2]);
            } else if (menuItemData[i][0].toString().equals("task_menu_item")) {
                menuItem = new JMenuItem(menuItemData[i][1].toString());
                menuItem.addActionListener(taskOpener);
                menuItem.setEnabled(false);
                menu.add(menuItem);
                // JMenuItem's action command defaults to its text, so this key matches the command
                // that openNewTask and the opener window later look up.
                menuItemMap.put(menuItemData[i][1], menuItem);
                if( openerWindow != null ) {
                    openerWindow.addItem(menuItemData[i][1]);
                }
                defineMenuBinding(
                        menuItemData[i][1].toString(), //naziv stavke izbornika
                        menuItemData[i][2].toString(), //ime prozora
                        menuItemData[i][3].toString(), //naslov prozora
                        menuItemData[i][4].toString()  //klasa koja izvodi task
                );
                // Optional sixth element is the mnemonic; the seventh, when equal to
                // "nonexclusive", lets openNewTask open the task alongside existing windows.
                if( menuItemData[i].length > 5 ) {
                    menuItem.setMnemonic(((Character)menuItemData[i][5]).charValue());
                }
                if( ((menuItemData[i].length > 6) && 
                     (menuItemData[i][6].equals("nonexclusive")))    ) {
                    nonexclusiveSet.add(menuItemData[i][1]);
                    
                }
            } else if (menuItemData[i][0].toString().equals("menu_item")) {
                // The listener is cast directly from the row. The optional mnemonic and icon are
                // checked with instanceof, so null placeholders are allowed.
                menuItem = new JMenuItem(menuItemData[i][1].toString());
                menuItem.addActionListener((ActionListener) menuItemData[i][2]);
                menu.add(menuItem);
                menuItem.setEnabled(false);
                menuItemMap.put(menuItemData[i][1], menuItem);
                if( openerWindow != null ) {
                    openerWindow.addItem(menuItemData[i][1]);
                }
                if( (menuItemData[i].length > 3) && 
                        (menuItemData[i][3] instanceof Character) )
                    menuItem.setMnemonic(((Character)menuItemData[i][3]).charValue());
                if( (menuItemData[i].length > 4) &&
                    (menuItemData[i][4] instanceof Icon) ) {
                    menuItem.setIcon((Icon)menuItemData[i][4]);
                }
                
            } else if (menuItemData[i][0].toString().equals("radio_menu_item")) {
                // Radio and check items are not offered in the opener window; only task and plain
                // items are.
                menuItem = new JRadioButtonMenuItem(menuItemData[i][1].toString());
                menuItem.setEnabled(false);
                menuItem.addActionListener((ActionListener) menuItemData[i][2]);
                menu.add(menuItem);
                menuItemMap.put(menuItemData[i][1], menuItem);
                boolean isNew = ((Boolean) menuItemData[i][3]).booleanValue();
                if (isNew || (bg == null)) {
                    bg = new ButtonGroup();
                }
                bg.add(menuItem);
                // Within a ButtonGroup, selecting one item deselects the others, so the last
                // selected row in a group wins.
                menuItem.setSelected(((Boolean) menuItemData[i][4]).booleanValue());
                if( menuItemData[i].length > 5 )
                    menuItem.setMnemonic(((Character)menuItemData[i][5]).charValue());
            } else if (menuItemData[i][0].toString().equals("check_menu_item")) {
                menuItem = new JCheckBoxMenuItem(menuItemData[i][1].toString());
                menuItem.addActionListener((ActionListener) menuItemData[i][2]);
                menuItem.setSelected(((Boolean) menuItemData[i][3]).booleanValue());
                menu.add(menuItem);
                menuItemMap.put(menuItemData[i][1], menuItem);
                if( menuItemData[i].length > 4 )
                    menuItem.setMnemonic(((Character)menuItemData[i][4]).charValue());
            } else if (menuItemData[i][0].toString().equals("separator")) {
                // Separator rows are not registered in menuItemMap.
                menu.add(new JSeparator());
            }
        }
        
        // A new menu is attached only after all its rows are built, so nested submenus are already
        // in place when it appears in its parent.
        if (shouldAddToParent)
        	parentMenu.add(menu);

    }
    
    
    /**
     * The development application also gets an "Otvaranje prozora" item, with Ctrl+F12, that shows
     * the opener window. Both variants have "Kraj rada", which calls tryToCloseWindow.
     */
    protected void addControlMenu() {
    	ActionListener openerListener = new ActionListener() {
	    		@Override
				public void actionPerformed(ActionEvent e) {
	                openerWindow.setVisible(true);
	            }
	    	};
    	
    	ActionListener exitListener = new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent e) {
                tryToCloseWindow();
            }
    	};
    	
    	if (DevApplication.isDevApp()) {
    		addMenuBranch(new Object[]{"Kontrola", new Character('K')},
    				new Object[][]{
    					{"menu_item", "Otvaranje prozora", openerListener},
    					{"menu_item", "Kraj rada", exitListener, new Character('K')}    					
    				});
			// Found by its text right after addMenuBranch registered it.
			JMenuItem menuItem = (JMenuItem) menuItemMap.get("Otvaranje prozora");
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12, KeyEvent.CTRL_DOWN_MASK));

    	} else
    		addMenuBranch(new Object[]{"Kontrola", new Character('K')},
					new Object[][]{
    						{"menu_item", "Kraj rada", exitListener, new Character('K')}
					});
    }

    
    /**
     * Skipped when the GUI version is 2. Each theme item passes its action command, its text, to
     * changeTheme. "Ljubičasto" is selected by default; a saved "tema" naming another item then
     * selects that item, and the group deselects the default. An unknown name leaves the default.
     */
    protected void addOptionMenu() {
        if (GUIApplicationContext.getGuiVersion() != 2) {

            ActionListener themeListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
    				GUIApplicationContext.changeTheme(MainFrame.this, e.getActionCommand());
                }
            };
            
            addMenuBranch(new Object[] { "Opcije", new Character('O') }, 
                    new Object[][] {
                        {"separator"},
                        {"submenu", new Object[]{"Grafi\u010dke teme", new Character('G')},
                    		new Object[][]{
                    			{ "radio_menu_item", "Plavosivo",
                                       themeListener, Boolean.TRUE, Boolean.FALSE, new Character('P') },
                                { "radio_menu_item", "Ljubi\u010dasto",
                                       themeListener, Boolean.FALSE, Boolean.TRUE, new Character('L') },
                                { "radio_menu_item", "Plavozeleno",
                                       themeListener, Boolean.FALSE, Boolean.FALSE, new Character('z') },
                                { "radio_menu_item", "Tamnosivo",
                                       themeListener, Boolean.FALSE, Boolean.FALSE, new Character('T') },
                                { "radio_menu_item", "Crno-bijelo (visoki kontrast)",
                                       themeListener, Boolean.FALSE, Boolean.FALSE, new Character('C') }
                    		}                    		
                        }
                    }
            );
            String theme = UserPropertyManager.getUserProperty("tema");
            JMenuItem menu = getMenuItem(theme);
            if( menu != null )
                menu.setSelected(true);
            
        }
    }

    
    /**
     * The "Verzija programa" icon depends on whether the GUI version is 1.
     */
    protected void addHelpMenu() {
        
        ActionListener aboutListener = new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent e) {
	            showAboutDialog();
	        }
        };
        
        addMenuBranch(new Object[] { "Pomo\u0107", new Character('P') }, 
            new Object[][] { { "menu_item", "Verzija programa", aboutListener, new Character('V'), 
            	(GUIApplicationContext.getGuiVersion() == 1) ?
                	GUIApplicationContext.getSystemIcon("about16.gif") :
                	GUIApplicationContext.getSystemIcon("tango/categories/preferences-system.png")
            }
        });

    }
    
    
    /**
     * Sets the button that F1 on the main frame clicks.
     */
    protected void setDefaultHelpButton(AbstractButton b) {
		defaultHelpButton = b;
	}
    

    /**
     * Vrati JMenu koji je registrirao <code>addMenuBranch()</code> s imenom
     * <code>menuName</code>.
     * 
     * @return the JMenu
     */
    public JMenu getMenu(String menuName) {
        // Accepts either a full key such as "Opcije_Grafičke teme" or a bare top-level name, which
        // it retries with the "MENUBAR_" prefix.
        JMenu menu = (JMenu) menuMap.get(menuName);
        if (menu == null) {
        	return (JMenu) menuMap.get("MENUBAR_" + menuName);
        } else
        	return menu;
    }
    

    /**
     * Vrati JMenuItem koji je registrirao <code>addMenuBranch()</code> s imenom
     * <code>taskMenuName</code>.
     * 
     * @return the JMenuItem
     */
    public JMenuItem getMenuItem(String taskMenuName) {
        // Looks up by visible text and returns an item of any registered type.
        return (JMenuItem) menuItemMap.get(taskMenuName);
    }


    protected void defineMenuBinding(String menu, String name, String title, String task_class) {
        menuBindingMap.put(menu, new String[] { name, title, task_class });
    }
    

    /**
     * Da li je upravo otvoren "nonexclusive" problem?
     *
     * @return <code>true</code> ako je upravo otvoren "nonexclusive"
     *         problem; <code>false</code> inace
     */
    public boolean isTaskNonexclusive() {
        return nonexclusiveCounter > 0;
    }


    /**
     * Vraca broj "nonexclusive" problema koji je otvoren
     * od otvaranja "exclusive" problema.
     *
     * @return broj "nonexclusive" problema koji je otvoren
     */
    public int getNonexclusiveCounter() {
        return nonexclusiveCounter;
    }


    /**
     * A nonexclusive task first goes through openTask, which closes all windows and sets the
     * counter to 1. Each later click opens another instance next to the existing ones, titled
     * "Title (1)", then "Title (2)", and so on. An exclusive task that opens resets the counter to
     * 0.
     */
    protected void openNewTask(ActionEvent event) {
        String action = event.getActionCommand();
        String[] values = (String[]) menuBindingMap.get(action);
        boolean nonexclusive = nonexclusiveSet.contains(action);
        if (nonexclusive) {
            if( nonexclusiveCounter > 0 ) {
                BasicInternalFrame child;
                child  = instantiateChild(values[0], values[1] + " (" + nonexclusiveCounter + ")", values[2], null, false);
                if(child!=null){
                    child.afterInst();
                    nonexclusiveCounter++;
                }
            } else if (openTask(event, nonexclusive)) {
                nonexclusiveCounter++;
            }
        } else {
            if (openTask(event, nonexclusive)) {
                nonexclusiveCounter = 0;
            }
        }
    }

    
    /**
     * Proceeds only if no frame refuses to close. It closes all children, clears parent links and
     * updates activeTask: a nonexclusive task passes null, so the previous button is re-enabled
     * and none is disabled. If instantiation then returns null, the old windows are already gone
     * and false is returned.
     */
    protected boolean openTask(ActionEvent event, boolean nonexclusive) {
    	
        if (isTaskCompleted()) {

            removeAllChildren();
            clearDesktop();

            if (nonexclusive) {
                closeOldTask(null);
            } else {
                closeOldTask((AbstractButton) event.getSource());
            }

            String action = event.getActionCommand();
            String[] values = (String[]) menuBindingMap.get(action);
            BasicInternalFrame child = instantiateChild(values[0], values[1], values[2], null, false);
            if (child != null) {
                child.afterInst();
                return true;
            }
        } else {
        	MessageDialog.warning(getSelectedChild(), "Niste zavr\u0161ili zapo\u010detu akciju!");
        }
        
        return false;
    }

    
    /**
     * True for an empty desktop; every frame on the desktop is cast to BasicInternalFrame.
     */
    public boolean isTaskCompleted() {

        JInternalFrame[] children = desktopPane.getAllFrames();
        BasicInternalFrame child;
        for (int i = 0; i < children.length; i++) {
            child = (BasicInternalFrame) children[i];
            if (!child.canClose()) {
                return false;
            }
        }
        
        return true;
    }


    protected void closeOldTask() {
        closeOldTask(null);
    }

    
    /**
     * Re-enables the previously active task button, then disables and remembers the new one, if
     * there is one.
     */
    protected void closeOldTask(AbstractButton newTask) {
        if (activeTask != null) {
            activeTask.setEnabled(true);
        }
        activeTask = newTask;
        if (newTask != null) {
            activeTask.setEnabled(false);
        }
    }

    
    public BasicInternalFrame instantiateChild(String childName, String childTitle, 
    		String childClassName, BasicInternalFrame parent, boolean modal) {
    	return instantiateChild(childName, childTitle, childClassName, parent, modal, true);
    }

    
    /**
     * The class needs an accessible no-argument constructor. Without a parent, the child goes in
     * DEFAULT_LAYER (0) with the main frame's name prefix. With a parent, it goes two layers above
     * the parent when layerUp is set, or in the parent's layer otherwise. For example, a parent in
     * layer 0 and a modal layerUp child give layer 2, with the glass pane in layer 1. The finally
     * block restores the cursor on every return, including null.
     */
    public BasicInternalFrame instantiateChild(String childName, String childTitle, 
    		String childClassName, BasicInternalFrame parent, boolean modal, boolean layerUp) {
    	
        setWaitCursor();
        
    	BasicInternalFrame child = null;
    	

    	try {
    		
    		try {
    			child = (BasicInternalFrame) Class.forName(childClassName).newInstance() ;
    			
    		} catch (Exception ex) {
    			logger.error("Instantiation failed: childClassName = " + childClassName + " e=" + ex);
    			ex.printStackTrace();
    			return null;
    		}
    		
    		child.setName(childName);
    		child.setTitle(childTitle);
    		child.setMainFrame(this);
    		child.setModal(modal);
    		
    		Integer layer = JLayeredPane.DEFAULT_LAYER;
    		String prefix = getFullName();
    		if (parent != null) {
    			frameMap.put(child, parent);
    			layer = layerUp ? new Integer (parent.getLayer() + 2) : new Integer (parent.getLayer());
    			prefix = parent.getFullName();
    		}
    		
    		// Parentless children are roots, and desktopRoot keeps the latest one.
    		child.setRoot(parent == null);
    		if (child.isRoot())
    			desktopRoot = child;
    		child.setPrefix(prefix);
    		
            try {
    			child.init();
    		} catch (RuntimeException ex) {
    			logger.error("Instantiation failed: e = " + ex);
    			ex.printStackTrace();
    			return null;
    		}
            
            // Toolbar buttons are added before pack, so the packed size includes them.
            child.addToolbarButtons();
            child.pack();
    		
    		child.setRelativeLocation(parent);
    		
    		desktopPane.add(child, layer);  
    		
    		// The glass pane goes one layer below the modal child, covering its parent and
    		// everything lower.
    		if (modal) {
    			putGlassPaneInLayer(new Integer (child.getLayer() - 1));
    		}
    		
    		// A vetoed maximise is ignored, and the frame keeps its packed size.
    		try {
    			child.setMaximum(child.shouldBeMaximizedUponOpening());
    		} catch (PropertyVetoException e) {}
    		
    		child.setVisible(true);
    		child.activate();


    		
    	} finally {
    		setDefaultCursor();
    	}
    	
    	return child;
    }
    
    
    /**
     * Same sequence as instantiateChild, but configures an instance the caller created instead of
     * loading a class by reflection.
     */
    public BasicInternalFrame instantiateChildForTest(BasicInternalFrame child, String childName, String childTitle, 
    		String childClassName, BasicInternalFrame parent, boolean modal, boolean layerUp) {
    	
        setWaitCursor();
    	

    	try {

    		child.setName(childName);
    		child.setTitle(childTitle);
    		child.setMainFrame(this);
    		child.setModal(modal);
    		
    		Integer layer = JLayeredPane.DEFAULT_LAYER;
    		String prefix = getFullName();
    		if (parent != null) {
    			frameMap.put(child, parent);
    			layer = layerUp ? new Integer (parent.getLayer() + 2) : new Integer (parent.getLayer());
    			prefix = parent.getFullName();
    		}
    		
    		child.setRoot(parent == null);
    		if (child.isRoot())
    			desktopRoot = child;
    		child.setPrefix(prefix);
    		
            try {
    			child.init();
    		} catch (RuntimeException ex) {
    			logger.error("Instantiation failed: e = " + ex);
    			ex.printStackTrace();
    			return null;
    		}
            
            child.addToolbarButtons();
            child.pack();
    		
    		child.setRelativeLocation(parent);
    		
    		desktopPane.add(child, layer);  
    		
    		if (modal) {
    			putGlassPaneInLayer(new Integer (child.getLayer() - 1));
    		}
    		
    		try {
    			child.setMaximum(child.shouldBeMaximizedUponOpening());
    		} catch (PropertyVetoException e) {}
    		
    		child.setVisible(true);
    		child.activate();
    		
    	} finally {
    		setDefaultCursor();
    	}
    	
    	return child;
    }

    
    /**
     * Each modal child moves the glass pane to layer -1, below DEFAULT_LAYER, so it no longer
     * covers frames. Each close is marked as not user-initiated before it happens.
     */
    public void removeAllChildren() {
    	
        JInternalFrame[] children = desktopPane.getAllFrames();
        BasicInternalFrame child;
        for (int i = 0; i < children.length; i++) {
            child = (BasicInternalFrame) children[i];
            if (child.isModal()) {
            	putGlassPaneInLayer(new Integer (JDesktopPane.DEFAULT_LAYER.intValue() - 1));
            }
            
            child.setClosingByUser(false);
            child.close();
        }
    }
    
    
    /**
     * Closes the children of the frame in every layer, including those placed with layerUp two
     * layers higher.
     */
    public void removeChildFromMDI(BasicInternalFrame child, boolean isClosingByUser) {

        // Closes frames whose recorded parent is this child, whatever their layer.
        Component[] comps = desktopPane.getAllFrames();
        BasicInternalFrame f;
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof BasicInternalFrame) {
                f = (BasicInternalFrame) comps[i];
                if (f != child && getParentFrame(f) == child) {
                    f.close();
                }
            }
        }
        
        if (isClosingByUser)
        	selectAncestor(child);

        // Drops the child's own parent link last, after selectAncestor has used it to find the
        // parent.
        frameMap.remove(child);
    }

    
    /**
     * For a root frame without an active task, activates the last frame returned by getAllFrames.
     * With an active task, it clears the desktop and re-enables the task button so the task can be
     * reopened. For a child, it moves a modal child's glass pane just below the parent and hides
     * the child. The parent is activated later with invokeLater, so activation runs after the
     * current event finishes.
     */
    public void selectAncestor(BasicInternalFrame child) {
        
        BasicInternalFrame parent = getParentFrame(child);
        if (parent == null) {
            if (activeTask == null) {
                JInternalFrame[] children = desktopPane.getAllFrames();
                if (children.length > 0) {
                    BasicInternalFrame newAct = (BasicInternalFrame) children[children.length - 1];
                    newAct.activate();
                }
            } else {
                clearDesktop();
                activeTask.setEnabled(true);
                activeTask = null;
            }
            
        } else {
            if (child.isModal()) {
                putGlassPaneInLayer(new Integer (parent.getLayer() - 1));
            }
            
            child.setVisible(false);
            final BasicInternalFrame finParent = parent;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    finParent.activate();
                }
            });
        }
    }
    

    /**
     * Returns the first selected frame, or null when none is selected.
     */
    public BasicInternalFrame getSelectedChild() {
        JInternalFrame[] children = desktopPane.getAllFrames();
        BasicInternalFrame child;
        for (int i = 0; i < children.length; i++) {
            child = (BasicInternalFrame) children[i];
            if (child.isSelected()) {
                return child;
            }
        }
        return null;
    }


    public int getChildrenCount() {
        JInternalFrame[] children = desktopPane.getAllFrames();
        return children.length;
    }

    
    /**
     * childName must be non-null, because equals is called on it.
     */
    public BasicInternalFrame getChild(String childName) {
        JInternalFrame[] children = desktopPane.getAllFrames();
        BasicInternalFrame child;
        for (int i = 0; i < children.length; i++) {
            child = (BasicInternalFrame) children[i];
            if (childName.equals(child.getName())) return child;
        }
        return null;
    }

    
    /**
     * Removes only the parent links; the frames themselves stay on the desktop.
     */
    protected void clearDesktop() {
        frameMap.clear();
        desktopPane.repaint();
    }


    protected void synchronizeWallpaperSize() {
        if (wallpaper != null) wallpaper.setSize(desktopPane.getSize());
    }

    
    protected void synchronizeGlassPaneSize() {
    	glassPane.setSize(desktopPane.getSize());
    }
    
    
    /**
     * Re-adding is how the glass pane changes layer; removing it while it is not on the desktop
     * has no effect.
     */
    protected void putGlassPaneInLayer(Integer layer) {
        desktopPane.remove(glassPane);
        desktopPane.add(glassPane, layer);
    }

    
    /**
     * The main window may close only when every child agrees to close.
     */
    protected boolean canCloseMyself() {
        return isTaskCompleted();
    }


    /**
     * Postavi enabledness svih menija.
     * 
     * @param en
     *            <code>true</code> za enabled; <code>false</code> za disabled.
     */
    public void setEnabledMenus(boolean en) {
        // Needed because addMenuBranch disables every menu it builds; covers only menus reachable
        // from the menu bar.
        for (int i = 0; i < mainMenuBar.getMenuCount(); i++) {
            setEnabledMenus(mainMenuBar.getMenu(i), en);
        }
    }


    /**
     * Postavi enabledness menija sa stabla.
     * 
     * @param en
     *            <code>true</code> za enabled; <code>false</code> za disabled.
     * @param menu
     *            menu za koji se postavlja enabledness
     */
    public void setEnabledMenus(JMenu menu, boolean en) {
        // Recurses into submenus; other components, separators included, are toggled directly.
        menu.setEnabled(en);
        for (int i = 0; i < menu.getMenuComponentCount(); i++) {
            Component c = menu.getMenuComponent(i);
            if (c instanceof JMenu) {
                setEnabledMenus((JMenu) c, en);
            } else {
                c.setEnabled(en);
            }
        }
    }


    /**
     * The whole process ends after the normal close.
     */
    protected void closeWindow() {
    	super.closeWindow();
		finish();
    }

    
    protected void finish() {
    	System.exit(0);
    }

    
    protected void showAboutDialog() {
    	AboutDialog aboutBox = new AboutDialog(this);
    	aboutBox.setLocation(GUIApplicationContext.getCenteredOnParent(aboutBox, this));
    	aboutBox.setVisible(true);
    }
    
    
    protected boolean isPacking() {
    	return true;
    }
    
    
    /**
     * Uses saved size only when both width and height are saved. Otherwise it uses the screen
     * minus the side bar width and the taskbar height; for example, 1280×1024 with a 40 px bar and
     * a 30 px taskbar gives 1240×994.
     */
    protected void setDefaultSize() {

    	String w = UserPropertyManager.getUserProperty(getPropertyName(WIDTH));
    	String h = UserPropertyManager.getUserProperty(getPropertyName(HEIGHT));
    	
    	int width, height;
    	if (!w.equals("") && !h.equals("")) {
    		width = Integer.valueOf(w).intValue();
    		height = Integer.valueOf(h).intValue();
    	} else {
            Dimension scrDim = GUIApplicationContext.getScreenSize();
            width = scrDim.width- GUIApplicationContext.getOfficeShortcutBarWidth();
            height = scrDim.height - GUIApplicationContext.getTaskBarHeight();
    	}
    	setSize(width, height);
    }


    /**
     * Only x is tested for emptiness, but both x and y are parsed; with nothing saved, the window
     * goes to (0, 0).
     */
    protected void setDefaultLocation() {
    	
    	String x_s =  UserPropertyManager.getUserProperty(getPropertyName(X));
    	String y_s = UserPropertyManager.getUserProperty(getPropertyName(Y));
    	
    	int x=0, y=0;
    	if (!x_s.equals("")) {
    		x = Integer.valueOf(x_s).intValue();
    		y = Integer.valueOf(y_s).intValue();
    	}
    	setLocation(x,y);
    }


    /**
     * Offsets keep part of a dragged frame visible. On an 800×600 desktop with a 300 px wide
     * frame: y -10 becomes 0; y 590 becomes 570, leaving a 30 px strip; x -280 becomes -250,
     * leaving 50 px on the left; x 780 becomes 750, leaving 50 px on the right.
     */
    public static class MainDesktopManager extends DefaultDesktopManager {
    	
    	private static final int LEFT_X_OFFSET = 50;
    	private static final int RIGHT_X_OFFSET = 50;
    	private static final int BOTTOM_Y_OFFSET = 30;
    	
    	private JDesktopPane desktop;
    	
		public MainDesktopManager(JDesktopPane desktop) {
			this.desktop = desktop;
		}
		
		public void dragFrame(JComponent f, int newX, int newY) {
			Dimension ds = desktop.getSize(); 
	    	Dimension fs = f.getSize();
	    	       
	        if (newY < 0)   						newY = 0;
	        if (newY + BOTTOM_Y_OFFSET > ds.height) newY = ds.height - BOTTOM_Y_OFFSET;
	        if (newX + fs.width - LEFT_X_OFFSET < 0) newX = LEFT_X_OFFSET - fs.width;
	        if (newX + RIGHT_X_OFFSET > ds.width)    newX = ds.width - RIGHT_X_OFFSET;
	        super.dragFrame(f, newX, newY);

		}
		
		/**
		 * Only the vertical position is limited. When y is clamped, the height reverts to the
		 * current height so the frame is not stretched; horizontal resizing is not limited.
		 */
		public void resizeFrame(JComponent f, int newX, int newY, int newWidth, int newHeight) {
	    	Dimension ds = desktop.getSize(); 
	    	Dimension fs = f.getSize();
	    		        
	        if (newY < 0) {
	        	newY = 0;
	        	newHeight = fs.height; 
	        }
	        if (newY + BOTTOM_Y_OFFSET > ds.height) {
	        	newY = ds.height - BOTTOM_Y_OFFSET;
	        	newHeight = fs.height; 
	        }    
	        super.resizeFrame(f, newX, newY, newWidth, newHeight);
		}
	}

    /**
     * Gives the menu bar focus at start-up; a failure is only logged at debug level.
     */
    protected void setInitialFocus() {
        try {
            this.getJMenuBar().requestFocus();
        } catch (Exception e) {
            logger.debug("Nije uspjelo trazenje fokusa za JMenuBar. " + e.getMessage());
        }
    }
    
    /**
     * Read by paint: while showingDialog is true, the whole frame is covered with shadedColor.
     */
    private boolean showingDialog = false;
    private Color shadedColor;

    /**
    * Sets whether modal dialog for this frame is being displayed.
    * @param showingDialog Whether a modal dialog is being displayed for this frame.
    */
    public void setShowingDialog(final boolean showingDialog) {
        this.showingDialog = showingDialog;
    }

    /**
    * Sets color which will be used to shade this frame if it has modal dialog.
    * @param shadedColor The color to shade.
    */
    public void setShadedColor(final Color shadedColor) {
        this.shadedColor = shadedColor;
    }

    /**
     * Paints normally, then fills the frame with shadedColor; a gradient with the same colour at
     * both ends is a uniform fill, so a translucent colour tints the frame. shadedColor must be
     * set before showingDialog is true, because GradientPaint rejects null colours.
     */
    @Override
    public void paint(Graphics g) {
        if (showingDialog) {
            super.paint(g);
            final int width = this.getWidth();
            final int height = this.getHeight();
            final Graphics2D g2 = (Graphics2D)g;
            g2.setPaint(new GradientPaint(0, 0, shadedColor, 0, height, shadedColor));
            g2.fillRect(0, 0, width, height);
        } else super.paint(g);
    }

    /**
     * JDesktopPane's constructor calls updateUI before this constructor assigns the painter field.
     * This still works because the override painter reads the field each time it paints, so it
     * uses the instance from the constructor or from updateBackgroundColor.
     */
    class LibJDesktopPane extends JDesktopPane {
        CustomNimbusDesktopPainter customNimbusDesktopPainter;

        public LibJDesktopPane(Color customColor) {
            // A newly created pane still has size 0×0 here, so that is the size the painter
            // receives.
            this.customNimbusDesktopPainter = new CustomNimbusDesktopPainter(customColor, this.getSize()); 
        }

        @Override
        public void updateUI() {
            // Only under Nimbus is a per-component override installed for the desktop background;
            // other look and feels paint normally.
            if ("Nimbus".equals(UIManager.getLookAndFeel().getName()))
            {
                UIDefaults map = new UIDefaults();
                Painter<JComponent> painter = new Painter<JComponent>() {
                    @Override
                    public void paint(Graphics2D g, JComponent c, int w, int h) {
                        customNimbusDesktopPainter.paint(g, c, w, h);
                    }
                };
                map.put("DesktopPane[Enabled].backgroundPainter", painter) ;
                this.putClientProperty("Nimbus.Overrides", map);
            }

            super.updateUI(); 
        }

        /**
         * Replaces the painter and reruns updateUI so the Nimbus override is installed again.
         */
        public void updateBackgroundColor(Color newBackgroundColor) {
            this.customNimbusDesktopPainter = new CustomNimbusDesktopPainter(newBackgroundColor, this.getSize());
            this.updateUI();
        }
     };



}
