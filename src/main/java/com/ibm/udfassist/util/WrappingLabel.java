/*
 * Shows a text string as a column of row panels, each row a zero-gap left-aligned FlowLayout
 * holding one JLabel per line-break segment, and lays those rows out itself as its own
 * LayoutManager. setText splits the trimmed string with a line BreakIterator, starts a new row
 * after each segment ending in a newline, and records each row's joined text in theText.
 * setPreferredWidth then estimates each row's height from that text, the font metrics and a
 * requested width, so it needs setText first and metrics either set through setMetrics or found
 * from its own ancestors. The color, font, enabled, bold and mnemonic setters walk the same
 * two-level row and label tree.
 */
package com.ibm.udfassist.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/** 
 * <code>WrappingLabel</code> is an object that displays a text String wrapped in
 * a group of adjacent JLabels.
 */
public class WrappingLabel extends JPanel implements LayoutManager {

    private static final String copyright =
        "Licensed Materials -- Property of Sample Vendor\n" +
        "(c) Copyright Sample Vendor, " +
        "1999, 2001, 2002.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * Passed unchanged to FlowLayout by setAlignment; the values equal FlowLayout's LEFT, CENTER
     * and RIGHT constants.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 2;
    public static final int CENTER = 1;

    // default line height, used until FontMetrics are known
    protected int fheight = 15;
    /**
     * Holds one String per row panel, in the order setText adds the panels; setPreferredWidth
     * pairs entry i with child component i, so the two must stay in step.
     */
    protected Vector theText;

    // label that shows the displayed mnemonic
    protected JLabel mnemonic;
    
    /**
     * Applied to each label that setText creates; the color setters update it, so later setText
     * calls reuse the new color.
     */
    protected Color foreColor;
    protected Color backColor;
    protected Font font;
    /**
     * Null until setMetrics succeeds; setPreferredWidth calls setMetrics on demand while it is
     * still null.
     */
    protected FontMetrics fm;
    
    /**
     * Set only by setPreferredWidth and zero until then; both preferredLayoutSize and
     * minimumLayoutSize return these values.
     */
    protected int preferredWidth;
    protected int preferredHeight;	

  /** 
    * Construct WrappingLabel with no arguments.  FontMetrics will
    * be established by setPreferredWidth().
    *
    */
    public WrappingLabel() {
    	super();
        // get the proper foreground and background colors for this component.
        foreColor = UIManager.getColor("controlText");
        // Both colors come from the current look and feel's "controlText" and "control" entries.
        backColor = UIManager.getColor("control");

        // The panel is its own layout manager, so layoutContainer stacks the row panels top to
        // bottom.
        setLayout(this);
        // Created here so that setText, called by the other constructors, can clear it.
        theText = new Vector();
    }

  /** 
    * Construct WrappingLabel with calling component
    *
    * @param theComponent calling component    
    */
    public WrappingLabel(Container theComponent) {
        this();
		// With a null component the metrics stay unset and are looked up later by
		// setPreferredWidth.
		if (theComponent != null) {
            this.setMetrics(theComponent);
        }
    }

  /** 
    * Construct WrappingLabel with calling component and text string.
    *
    * @param theComponent calling component    
    * @param theString	text
    */
    public WrappingLabel(Container theComponent, String theString) {
        // Metrics and font are set first so that the labels setText creates get the label font.
        this(theComponent); 
        this.setText(theString);
    }
	
  /** 
    * Construct WrappingLabel with text string.
    *
    * @param theString	text
    */
    public WrappingLabel(String theString) {
	    this();
        this.setText(theString);
    }


  /** 
    * Establish FontMetrics
    *
    * @param theComponent calling component    
    * @return boolean indicating success
    */
    public boolean setMetrics(Container theComponent) {
    	
    	font = UIManager.getFont("Label.font");
	    
        fm = theComponent.getFontMetrics(font);

        Container _parent = theComponent;

        // Moves up the container chain while the current container still gives no metrics for the
        // font.
        while (_parent != null && fm == null) {
            _parent = _parent.getParent();
            fm = _parent.getFontMetrics(font);
        }

        // The method returns false when the walk ends without a container, leaving fheight at its
        // default.
        if (_parent == null) {
            return(false);
        }
        
		// The font is pushed through setFont so any existing labels get it, and fheight becomes
		// the font's real line height.
		font = UIManager.getFont("Label.font");
        this.setFont(font);
        fm = _parent.getFontMetrics(font);
        fheight = fm.getHeight();

	    return true;
    }

  /** 
    * Parse text as specified and build JLabels for display
    *
    * @param theString text to set into wrapping label
    */
    public void setText(String theString) {
 
        // Remove old elements
        this.removeAll();
        // Components and stored row text are cleared together so their indices stay paired.
        theText.removeAllElements();

        // A line-instance iterator yields the positions where text may wrap, for example each word
        // with its trailing space, so each segment becomes a separately wrappable label.
        BreakIterator boundary = BreakIterator.getLineInstance();
        // Trimming drops leading and trailing whitespace, including a final newline, so no empty
        // last row is made for it.
        theString = theString.trim();
        boundary.setText(theString);

        int startChar = boundary.first();
        int endChar   = boundary.next();
	
        StringBuffer var = new StringBuffer();
        String _segment;
        // Zero gaps make adjacent labels read as continuous text; FlowLayout wraps labels onto
        // further visual lines when the row is narrower than its content.
        JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        add(line);
        while (endChar != BreakIterator.DONE) {
            _segment = theString.substring(startChar, endChar);
            // A segment ending in a newline closes the row. For "Hello world\nNext" the segments
            // are "Hello ", "world\n" and "Next": row one gets labels "Hello " and "world" with
            // text "Hello world", and row two gets "Next".
            if (theString.charAt(endChar-1)=='\n') {
                _segment = theString.substring(startChar, endChar-1);
                var.append(_segment);
                theText.addElement(var.toString());

                // The label is built from the segment without its newline.
                JComponent label = new JLabel(_segment);
                
            	label.setFont(font);
                label.setForeground(foreColor);
                label.setBackground(backColor);
                line.add(label);

                var.setLength(0);
                line = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
                add(line);
            } else {
                // A segment made of one whitespace character gets no label and adds nothing to the
                // row text.
                if ((endChar - startChar == 1) 
                        && Character.isWhitespace(_segment.charAt(0))) {
                } else {
                    var.append(_segment);

                    JComponent label = new JLabel(_segment);
                    
                    label.setFont(font);
                    label.setForeground(foreColor);
                    label.setBackground(backColor);
                    line.add(label);
                }
            }
            startChar = endChar;
            endChar = boundary.next();		
        }

        // Stores the last row's text only if it is non-empty; an empty string leaves one empty
        // panel and no theText entry.
        if (var.length() > 0) {
            theText.addElement(var.toString());
        }
     
    }
 
  /** 
    * Set preferred width of wrapping label
    *
    * @param width in pixels    
    */
    public void setPreferredWidth(int width) {

        // Metrics are looked up lazily through this panel's own ancestors.
        if (fm == null) {
            if (this.setMetrics(this) == false) {
                return;
            }
        }

        // A zero or negative width leaves all sizes unchanged.
        if (width > 0) {
	        preferredWidth = width;
	        preferredHeight = 0;
        } else {
            return;
        }

        // The loop runs over the stored row texts, so a panel without a text entry is not sized.
        Enumeration lines = this.theText.elements();
        int _index = 0;
	    
	    // Iterate through JPanel "lines"
	    while (lines.hasMoreElements()) {
            JPanel line = (JPanel)getComponent(_index);
            String t = (String)lines.nextElement();
            // Integer division estimates the wrapped line count. With fheight 15, a text width of
            // 250 and a width of 100, 250/100 is 2, so the row gets 3 lines and 45 pixels.
            int hheight = fheight * ((fm.stringWidth(t) / width) + 1);
            
            line.getComponent(line.getComponentCount() - 1).getBounds();
            line.setPreferredSize(new Dimension(width, hheight));
            // Rows are stacked at the running height, so each starts where the previous one ended.
            line.setBounds(
                new Rectangle(0, preferredHeight, width, hheight));
            preferredHeight += hheight;
            _index++;
        }
    	
        this.setPreferredSize(new Dimension(width, this.preferredHeight));
    }

  /** 
    * Set preferred width based on text
    *
    * @param text used to calculate width    
    */
    public void setPreferredWidth(String text) {
        if (fm == null) {
            if (this.setMetrics(this) == false) {
                return;
            }
        }
        // A null text leaves all sizes unchanged.
        if (text != null) {
            // The width is the pixel width of the given text in the label font.
            this.setPreferredWidth(fm.stringWidth(text));
        }
    }

  /** 
    * Set label enabled
    *
    * @param flag indicating enabled    
    */
    public void setEnabled(boolean flag) {
        // Only the labels get the flag; this panel's own enabled state is not passed it.
        int count = this.getComponentCount();
        if (count > 0) {
            for (int ii=0; ii<count; ii++) {
                // Assumes every child is a row panel built by setText.
                JPanel line = (JPanel)this.getComponent(ii);

                int lineCount = line.getComponentCount();
                if (lineCount > 0) {
                    for (int jj=0; jj<lineCount; jj++) {
                        ((JLabel)line.getComponent(jj)).setEnabled(flag);
                    }  
                } 
            }  
            this.repaint();
        } 
    }

  /** 
    * Set background color
    *
    * @param theColor background color    
    */
    public void setBackground(Color theColor) {

        // Stored so that labels created by a later setText use it.
        backColor = theColor;

        super.setBackground(backColor);
        int count = this.getComponentCount();
        if (count > 0) {
            for (int ii=0; ii<count; ii++) {
                JPanel line = (JPanel)this.getComponent(ii);

                int lineCount = line.getComponentCount();
                if (lineCount > 0) {
                    for (int jj=0; jj<lineCount; jj++) {
                        ((JLabel)line.getComponent(jj)).setBackground(backColor);
                    }  
                } 
            } 
            this.repaint();
        }
    }

  /** 
    * Set foreground color
    *
    * @param theColor new color    
    */
    public void setForeground(Color theColor) {

        foreColor = theColor;

        super.setForeground(foreColor);
        int count = this.getComponentCount();
        if (count > 0) {
            for (int ii=0; ii<count; ii++) {
                JPanel line = (JPanel)this.getComponent(ii);

                int lineCount = line.getComponentCount();
                if (lineCount > 0) 
                {
                    for (int jj=0; jj<lineCount; jj++) {
                        ((JLabel)line.getComponent(jj)).setForeground(foreColor);
                    }  
                } 
            }
            this.repaint();
        } 
    }

  /** 
    * Set font
    *
    * @param newFont new font    
    */
    public void setFont(Font newFont) {
 
	    // While the font field is still null it is filled from Label.font instead of newFont; the
	    // labels below still receive newFont.
	    if (this.font == null) {
		    this.font = UIManager.getFont("Label.font");
	    } else { 
		    this.font = newFont;
	    }

        super.setFont(newFont);
        int count = this.getComponentCount();
        if (count > 0) {
            for (int ii=0; ii<count; ii++) {
                JPanel line = (JPanel)this.getComponent(ii);
                int lineCount = line.getComponentCount();
                if (lineCount > 0) {
                    for (int jj=0; jj<lineCount; jj++) {
                        // Only JLabel children are changed.
                        if (line.getComponent(jj) instanceof JLabel) {
                            ((JLabel)line.getComponent(jj)).setFont(newFont);
                        }
                    }
                }
            }
            this.repaint();
        }
    }

  /** 
    * Convert specified label to bold font
    *
    */
    public void setBoldFont(String textToMatch) {
 
        // The bold font takes its name and size from Label.font, not from the font currently set.
        Font baseFont = UIManager.getFont("Label.font");
        Font boldFont = new Font(
            baseFont.getName(), Font.BOLD, baseFont.getSize());

        int count = this.getComponentCount();
        if (count > 0) 
		{
            for (int ii=0; ii<count; ii++) 
			{
                JPanel line = (JPanel)this.getComponent(ii);
                int lineCount = line.getComponentCount();

                if (lineCount > 0) 
				{
                    for (int jj=0; jj<lineCount; jj++) 
					{
                        Component element = line.getComponent(jj);
                        // Matching uses the exact label text, which is a break segment, so a word
                        // followed by a space must be matched as "Hello " rather than "Hello".
                        if ((element instanceof JLabel)
                            && (textToMatch.equals(((JLabel)element).getText()))) 
						{
                            ((JLabel)element).setFont(boldFont);
                            // Stops at the first match in the row, so at most one label per row
                            // becomes bold.
                            break;
                        }
                    }
                }
            }
            this.repaint();
        }
    }
    
  /** 
    * Set display mnemonic
    *
    */
    public void setDisplayedMnemonic(char keyEvent) {
	    int count = this.getComponentCount();
	    if (count > 0) {
	        // The label lets the inner loop leave both loops once the character is found.
	        lines:
	        for (int ii=0; ii<count; ii++) {
	            JPanel line = (JPanel)this.getComponent(ii);
	            int lineCount = line.getComponentCount();
	            if (lineCount > 0) {
	                for (int jj=0; jj<lineCount; jj++) {
	                    // The field keeps the label last examined; on a match it is the first
	                    // label containing the character, and setLabelFor later uses it.
	                    mnemonic = (JLabel)line.getComponent(jj);
	                    if (mnemonic.getText().indexOf(keyEvent) > -1) {
	                        mnemonic.setDisplayedMnemonic(keyEvent);
	                        break lines;
	                    }  
	                } 
	            } 
	        }  
	        this.repaint();
	    } 
    }

  /** 
    * Set the component labelled by the mnemonic label
    *
    */
    public void setLabelFor(Component element) {
        // Does nothing until setDisplayedMnemonic has assigned a label.
        if (this.mnemonic != null) {
            this.mnemonic.setLabelFor(element);
        }
    }
    
  /** 
    * Exclude this label from focus traversal
    *
    */
    public boolean isFocusTraversable() {
	    // Returning false lets focus traversal pass over this panel.
	    return false;
    }

  /** 
    * Set alignment
    *
    */
    public void setAlignment(int alignment) {
        int count = this.getComponentCount();
        if (count > 0) {
            for (int ii=0; ii<count; ii++) {
                JPanel line = (JPanel)this.getComponent(ii);
                // A new FlowLayout keeps the zero gaps and affects only rows that already exist;
                // setText builds new rows left-aligned again.
                line.setLayout(new FlowLayout(alignment, 0, 0));
            }
        } 
    }
   
    //-- start LayoutManager methods
  /** 
    * Add layout component (not used)
    *
    */
    public void addLayoutComponent(String name, Component component) {
    }

  /** 
    * Remove layout component (not used)
    *
    */    
    public void removeLayoutComponent(Component component) {
    }

  /** 
    * Return preferred layout size
    *
    */
    public Dimension preferredLayoutSize(Container parent) {
        // Ignores the container and returns the size computed by setPreferredWidth.
        return(new Dimension(preferredWidth, preferredHeight));
    }

  /** 
    * Return minimum layout size
    *
    */
    public Dimension minimumLayoutSize(Container parent) {
        return(new Dimension(preferredWidth, preferredHeight));
    }

  /** 
    * Layout parent
    *
    */
    public void layoutContainer(Container parent) {

	    // The cast assumes the container is a JComponent; its width is used only for the preferred
	    // size set at the end.
	    JComponent container = (JComponent)parent;
	    int width = container.getWidth();
	    
        JPanel line;
        Dimension size;
        int totalHeight = 0;

        int count = this.getComponentCount();
        for (int ii=0; ii<count; ii++) {
            line = (JPanel)this.getComponent(ii);
            // The row is laid out first so its FlowLayout positions the labels before the row's
            // size is read.
            line.doLayout();
            size = line.getPreferredSize();
            // Each row gets its preferred size, from setPreferredWidth or from FlowLayout, placed
            // below the previous row.
            line.setBounds(new Rectangle(0, totalHeight, size.width, size.height));
            totalHeight += size.height;
        }
        // Once a preferred size is set on a Swing component, getPreferredSize returns it, although
        // preferredLayoutSize still reports the fields from setPreferredWidth.
        setPreferredSize(new Dimension(width, totalHeight));
    }
    
}
