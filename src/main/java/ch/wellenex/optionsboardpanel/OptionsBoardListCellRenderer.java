/*
 * Paints list cells for option-board entries, coloring unselected KfElement cells by their kf type
 * so that each of seven type strings gets its own fixed background. Selected cells use the list's
 * selection colors, and unknown types or other values fall back to the list background.
 */
package ch.wellenex.optionsboardpanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class OptionsBoardListCellRenderer extends DefaultListCellRenderer{
	
	private static final long serialVersionUID = -19191947044061568L;
	private static final Color BRAUN = new Color(200,148,129);
	private static final Color GELB = new Color(255,255,128);
	private static final Color GRUEN = new Color(0,255,0);
	private static final Color DUNKELGRUEN = new Color(0,128,0);
	private static final Color HELLGRUEN = new Color(128,255,0);
	private static final Color HELLBLAU = new Color(170,213,255);
	private static final Color HELLBLAU_2 = new Color(106,181,255);
	
	@Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected,
            boolean cellHasFocus)
    {
        this.setText(value.toString());
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setForeground(list.getForeground());
            // Type matching is exact and case-sensitive through equals, so a type of "sheet" falls
            // through to the list background.
            if(value instanceof OptionsBoardPanelDocument.KfElement){
                OptionsBoardPanelDocument.KfElement kfElement = (OptionsBoardPanelDocument.KfElement)value;
                if(kfElement.getKfType().equals("BOARD_LAYER")){
                	this.setBackground(BRAUN);
                }else if(kfElement.getKfType().equals("SHEET")){
                	this.setBackground(GELB);
                }else if(kfElement.getKfType().equals("PLANNING")){
                	this.setBackground(GRUEN);
                }else if(kfElement.getKfType().equals("GRINDING")){
                	this.setBackground(DUNKELGRUEN);
                }else if(kfElement.getKfType().equals("ROUGHING")){
                	this.setBackground(HELLGRUEN);
                }else if(kfElement.getKfType().equals("PEG_CONNECTION")){
                	this.setBackground(HELLBLAU);
                }else if(kfElement.getKfType().equals("PEG_CONNECTION_COMPACT")){
                	this.setBackground(HELLBLAU_2);
                }else{
                	// The renderer returns itself for every cell, so each branch sets a background
                	// explicitly; otherwise the previous cell's color would carry over to this
                	// one.
                	setBackground(list.getBackground());
                }
            }else{
                setBackground(list.getBackground());
            }
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // Opacity is forced so the background set above is actually painted; a non-opaque label
        // would let the list show through instead.
        setOpaque(true);
        return this;
    }
}
