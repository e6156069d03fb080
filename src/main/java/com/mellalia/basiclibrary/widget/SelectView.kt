/*
 * A RecyclerView that lays out a list of strings as a grid of toggleable items, in single or multi
 * select mode, configured from layout XML. The init block reads the attributes, then builds a
 * GridLayoutManager, an optional divider and an RvAdapter over Wrapper rows; every public method
 * after that forwards to the adapter. The adapter owns the selection state. Each Wrapper's
 * isSelect flag drives the row's selected look, while singleSelectIndex and multiSelects track the
 * picks that the getters return. Clicks update both and report the position and text to the
 * listener.
 */
package com.mellalia.basiclibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellalia.basiclibrary.R

/**
 * describe: 单选 && 多选
 */
class SelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Values of the type attribute. In click handling any value other than SINGLE takes the multi
     * path, but getMultiSelectData returns data only for exactly MULTI.
     */
    companion object {
        const val SINGLE = 1
        const val MULTI =2
    }
    /**
     * Stays null when no itemLayout is given. The forwarding methods below then do nothing, and
     * the getters return null or an empty list.
     */
    private var rvAdapter:RvAdapter? = null

    init {
        val ta = context.obtainStyledAttributes(attrs,R.styleable.SingleSelectView)
        val data = ta.getResourceId(R.styleable.SingleSelectView_data,-1)
        val itemLayout = ta.getResourceId(R.styleable.SingleSelectView_itemLayout,-1)
        // Defaults are four columns and single select; -1 marks a resource attribute that was not
        // set.
        val spanCount = ta.getInteger(R.styleable.SingleSelectView_spanCount,4)
        val divider = ta.getResourceId(R.styleable.SingleSelectView_divider,-1)
        val type = ta.getInteger(R.styleable.SingleSelectView_type,SINGLE)
        ta.recycle()

        apply {
            // Without an item layout no rows can be inflated, so neither a layout manager nor an
            // adapter is set.
            if(itemLayout==-1) return@apply

            layoutManager = GridLayoutManager(context,spanCount)

            if(divider!=-1){
                // VERTICAL draws the drawable as a horizontal line under each item view; the !!
                // turns a null drawable into an exception during inflation.
                val decoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
                decoration.setDrawable(ContextCompat.getDrawable(context, divider)!!)
                addItemDecoration(decoration)
            }

            // Rows built here all start unselected, so the adapter's tracked selections start
            // empty.
            val datas:MutableList<Wrapper> = if(data!=-1){
                resources.getStringArray(data).map {
                    Wrapper(it)
                }.toMutableList()
            }else mutableListOf()
            rvAdapter = RvAdapter(context,datas,itemLayout,type)
            adapter = rvAdapter
        }
    }

    fun setType(type:Int){
        rvAdapter?.setType(type)
    }

    fun setSelectedListener(l:(Int, String) -> Unit ){
        rvAdapter?.setSelectedListener(l)
    }

    /**
     * Null in MULTI mode, when nothing is selected, or when there is no adapter.
     */
    fun getSingleSelectItemData():String?{
        return rvAdapter?.getSingleSelectData()
    }

    fun getMultiSelectItemData():List<String>?{
        return rvAdapter?.getMultiSelectData()
    }

    fun setSingleSelectItem(key:String){
        rvAdapter?.setSingleSelectItem(key)
    }

    fun setSingleSelectItem(index:Int){
        rvAdapter?.setSingleSelectItem(index)
    }

    /**
     * Replaces all rows and drops every selection, through updateData.
     */
    fun setData(data: Array<String>){
        rvAdapter?.updateData(data)
    }

    fun setData(data: List<String>){
        setData(data.toTypedArray())
    }

    fun getData():List<String>{
        // Returns a fresh list of the row texts, so callers cannot change the adapter's rows
        // through it.
        return rvAdapter?.data?.map { it.content }?.toMutableList()?: mutableListOf()
    }

    /**
     * Clears the flag on every row and both tracked selections, then rebinds all rows; the
     * listener is not called.
     */
    fun resetStatus(){
        rvAdapter?.data?.apply {
            forEach {
                it.isSelect = false
            }
            rvAdapter?.apply { multiSelects.clear(); singleSelectIndex = -1 }
            rvAdapter?.notifyItemRangeChanged(0,this.size)
        }
    }

    /**
     * position must be a valid row index or the indexing throws; an unselected row is left alone.
     * The removal from multiSelects matches by reference, because Wrapper has no equals.
     */
    fun resetItemUnSelect(position: Int){
        rvAdapter?.data?.apply {
            if(this[position].isSelect){
                this[position].isSelect = false
                rvAdapter?.multiSelects?.remove(this[position])
                rvAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Holds the rows and the selection state. Clicks change Wrapper flags directly and then ask
     * for the affected positions to be rebound.
     */
    class RvAdapter(private val context:Context, var data: MutableList<Wrapper>, private val itemLayout: Int, type: Int) :
            RecyclerView.Adapter<RvAdapter.NormalViewHolder>(){
        private var selectAction:((Int, String) -> Unit)? = null
        /**
         * -1 means no known selection. It is refreshed when a selected row is bound or clicked, or
         * by setSingleSelectItem, and cleared by a deselecting click, setData and resetStatus.
         */
        internal var singleSelectIndex:Int = -1
        /**
         * Seeded with the rows already flagged in the constructor's data, in row order; later
         * picks are appended in click order.
         */
        internal var multiSelects:MutableList<Wrapper> = data.filter {
            it.isSelect
        }.toMutableList()
        private var mType = type

        fun setType(type: Int){
            mType = type
        }

        fun setSelectedListener(listener:(Int, String) -> Unit ){
            selectAction = listener
        }

        inner class NormalViewHolder(itemView: View): ViewHolder(itemView){
            val textView: TextView = itemView.findViewById(R.id.textview)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
            val view = LayoutInflater.from(context).inflate(itemLayout,parent,false)
            return NormalViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
            val item = data[position]
            holder.apply {
                // Sets the view's selected state, which selector drawables or colours in the item
                // layout can react to.
                textView.isSelected = item.isSelect
                textView.text = item.content

                if(mType == SINGLE){
                    // 找到select单选项index
                    if(item.isSelect) singleSelectIndex = position
                }

                // The listener captures this binding's position and item, and it is replaced each
                // time the row is rebound.
                holder.textView.setOnClickListener {
                    // Example: row 1 is selected and the user taps row 3. Row 3 becomes selected,
                    // row 1 is cleared, singleSelectIndex becomes 3 and the listener gets (3,
                    // text). Tapping row 3 again clears it, sets the index to -1 and reports (3,
                    // "").
                    if (mType == SINGLE){
                        item.isSelect = !item.isSelect
                        notifyItemChanged(position)
                        // Clears the previously selected row so at most one stays selected, then
                        // records the clicked row's index, or -1 when the click deselected it.
                        if (singleSelectIndex in 0 until itemCount && singleSelectIndex != position) {
                            data[singleSelectIndex].isSelect = false
                            notifyItemChanged(singleSelectIndex)
                        }
                        singleSelectIndex = if (item.isSelect) position else -1
                        if(item.isSelect){
                            selectAction?.invoke(position, item.content)
                        }else{
                            selectAction?.invoke(position, "")
                        }
                    }else{
                        // Any type other than SINGLE lands here; a deselection reports an empty
                        // string instead of the text.
                        item.isSelect = !item.isSelect
                        notifyItemChanged(position)
                        if(item.isSelect){
                            multiSelects.add(item)
                            selectAction?.invoke(position, item.content)
                        }else{
                            // remove matches by reference, which finds the entry because this same
                            // Wrapper object was added.
                            multiSelects.remove(item)
                            selectAction?.invoke(position, "")
                        }
                    }
                }
            }
        }

        /**
         * The new wrappers are all unselected, so tracked multi and single picks are dropped too.
         */
        fun updateData(data: Array<String>) {
            this.data = data.map {
                Wrapper(it)
            }.toMutableList()
            multiSelects.clear()
            singleSelectIndex = -1
            notifyDataSetChanged()
        }

        /**
         * Only acts in SINGLE mode. It picks the first row whose text equals key and ignores a key
         * that matches no row. indexOf finds that exact object, so among duplicate texts the first
         * one is chosen.
         */
        fun setSingleSelectItem(key:String){
            if(mType == SINGLE){
                data.filter {
                    it.content == key
                }.firstOrNull()?.apply {
                    setSingleSelectItem(data.indexOf(this))
                }
            }
        }

        /**
         * Out-of-range indexes are ignored. This works in either mode; in SINGLE mode it clears
         * the previous selection.
         */
        fun setSingleSelectItem(index:Int){
            if(index>=0 && index<itemCount){
                if (mType == SINGLE && singleSelectIndex in 0 until itemCount && singleSelectIndex != index) {
                    data[singleSelectIndex].isSelect = false
                    notifyItemChanged(singleSelectIndex)
                }
                singleSelectIndex = index
                data[singleSelectIndex].isSelect = true
                notifyItemChanged(singleSelectIndex)
            }
        }

        fun getSingleSelectData(): String? {
            if(mType == SINGLE && singleSelectIndex in 0 until itemCount)
                return data[singleSelectIndex].content
            return null
        }

        /**
         * Keys missing from data are skipped. If none match, the tracked list stays as it was;
         * otherwise it and the selected rows are replaced by the matches.
         */
        fun setMultiSelectItem(keys: List<String>){
            if(mType == MULTI){
                 data.filter {
                    keys.indexOf(it.content)!=-1
                }.toMutableList().apply {
                     if(isNotEmpty()){
                         data.forEach {
                             it.isSelect = it in this
                         }
                         // The new list holds only the matching rows in row order, which replaces
                         // the earlier click order.
                         multiSelects = this
                         notifyItemRangeChanged(0,data.size)
                     }
                }
            }
        }

        /**
         * Returns the texts in tracked order; the list is empty unless the type is exactly MULTI.
         */
        fun getMultiSelectData():MutableList<String>{
            if(mType == MULTI)
                return multiSelects.map {
                    it.content
                }.toMutableList()
            return mutableListOf()
        }

    }
    /**
     * Mutable row model with default reference equality, so two rows with equal text stay distinct
     * in remove, indexOf and in.
     */
    class Wrapper(val content:String, var isSelect: Boolean = false)

}
