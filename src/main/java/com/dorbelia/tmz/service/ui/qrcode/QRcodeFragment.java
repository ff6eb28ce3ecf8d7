/*
 * A form where the user picks a product type from a spinner and enters quantity, unit price and
 * total, kept in the relation total = quantity × unit price. The spinner's names come from a
 * network response, and type_data holds those types in the same order as the names. A focus
 * listener on each field attaches only that field's text watcher and records the texts of all
 * three fields. The watcher uses those recorded texts to decide which other field to fill. The add
 * button checks the fields and the selection, then starts AddSelectListActivity with the values as
 * string extras.
 */
package com.dorbelia.tmz.service.ui.qrcode;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.commonlib.base.BaseFragment;
import com.commonlib.baserx.RxSchedulers;
import com.commonlib.util.CommentUtil;
import com.commonlib.util.InputFilterMinMax;
import com.dorbelia.tmz.service.R;
import com.dorbelia.tmz.service.RxSubscriber;
import com.dorbelia.tmz.service.api.Api;
import com.dorbelia.tmz.service.bean.responsebean.ProductTypeResponse;
import com.dorbelia.tmz.service.ui.qrcode.activity.AddSelectListActivity;
import com.dorbelia.tmz.service.widget.CustomerSpinner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QRcodeFragment extends BaseFragment {
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.current_order_title)
    RelativeLayout currentOrderTitle;
    @Bind(R.id.spinner)
    CustomerSpinner spinner;
    /**
     * Replaced by a new adapter over data_list once the type list arrives.
     */
    private ArrayAdapter<String> arr_adapter;
    private ArrayList<String> data_list;
    /**
     * Stays null until a response arrives; businesstypeId and getBean walk it by index.
     */
    private List<ProductTypeResponse.DataBean> type_data;
    @Bind(R.id.quantity)
    EditText etAQuantity;
    @Bind(R.id.univalence)
    EditText etBUnivalence;
    @Bind(R.id.extended_price)
    EditText etCPrice;
    @Bind(R.id.add)
    Button add;
    /**
     * Made once in initView so each focus listener removes and adds these same instances; a fresh
     * instance could not be removed later.
     */
    private MyTextWatcherPrice myTextWatcherPrice;
    private MyTextWatcherQuantity myTextWatcherQuantity;
    private MyTextWatcherUnivalence myTextWatcherUnivalence;
    /**
     * These three texts are taken at each focus change, not while typing, so a watcher picks its
     * case from what the fields held when the focused field gained focus.
     */
    String quantityText ;
    String univalenceText;
    String priceText;
    @Bind(R.id.tv_a)
    TextView tv_a;
    @Bind(R.id.tv_b)
    TextView tv_b;
    private Double intQuantity=0.00;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.activity_add_server;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        myTextWatcherQuantity = new MyTextWatcherQuantity();
        myTextWatcherUnivalence = new MyTextWatcherUnivalence();
        myTextWatcherPrice = new MyTextWatcherPrice();
        // initSpinner creates data_list before the request starts, so the response handler can
        // append names to it.
        initSpinner();
        // Removing all three watchers first means that, after any focus change, at most the newly
        // focused field's watcher stays attached. A setText on any other field then fires no
        // watcher, so one recomputation cannot cascade into another.
        etAQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etAQuantity.removeTextChangedListener(myTextWatcherQuantity);
                etBUnivalence.removeTextChangedListener(myTextWatcherUnivalence);
                etCPrice.removeTextChangedListener(myTextWatcherPrice);
                quantityText = etAQuantity.getText().toString();
                univalenceText = etBUnivalence.getText().toString();
                priceText= etCPrice.getText().toString();
                // When focus is lost no watcher is re-added here; the field that gains focus
                // attaches its own watcher in its listener.
                if (hasFocus) {
                    etAQuantity.addTextChangedListener(myTextWatcherQuantity);
                    etBUnivalence.removeTextChangedListener(myTextWatcherUnivalence);
                    etCPrice.removeTextChangedListener(myTextWatcherPrice);

                }
            }
        });
        etBUnivalence.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etAQuantity.removeTextChangedListener(myTextWatcherQuantity);
                etBUnivalence.removeTextChangedListener(myTextWatcherUnivalence);
                etCPrice.removeTextChangedListener(myTextWatcherPrice);
                quantityText = etAQuantity.getText().toString();
                univalenceText = etBUnivalence.getText().toString();
                priceText= etCPrice.getText().toString();
                if (hasFocus) {
                    etAQuantity.removeTextChangedListener(myTextWatcherQuantity);
                    etBUnivalence.addTextChangedListener(myTextWatcherUnivalence);
                    etCPrice.removeTextChangedListener(myTextWatcherPrice);

                }
            }
        });
        etCPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etAQuantity.removeTextChangedListener(myTextWatcherQuantity);
                etBUnivalence.removeTextChangedListener(myTextWatcherUnivalence);
                etCPrice.removeTextChangedListener(myTextWatcherPrice);
                quantityText = etAQuantity.getText().toString();
                univalenceText = etBUnivalence.getText().toString();
                priceText= etCPrice.getText().toString();
                if (hasFocus) {
                    etAQuantity.removeTextChangedListener(myTextWatcherQuantity);
                    etBUnivalence.removeTextChangedListener(myTextWatcherUnivalence);
                    etCPrice.addTextChangedListener(myTextWatcherPrice);

                }
            }
        });
        // The total field gets a wider upper bound than quantity and unit price, since it holds
        // their product.
        etAQuantity.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "999", 2)});
        etBUnivalence.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "999", 2)});
        etCPrice.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "999999", 2)});

        // Checks run in this order: unit price, quantity, total, then product type. The first
        // failing check shows a toast and stops, and all three field checks show the same message.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_add = new Intent(mContext, AddSelectListActivity.class);
                if (etBUnivalence.getText().toString() == null || etBUnivalence.getText().toString().equals("")) {
                    CommentUtil.showSingleToast(mContext, "请输入数量!");
                } else {
                    if (etAQuantity.getText().toString() == null || etAQuantity.getText().toString().equals("")) {
                        CommentUtil.showSingleToast(mContext, "请输入数量!");
                    } else {
                        if (etCPrice.getText().toString() == null
                                || etCPrice.getText().toString().equals("")) {
                            CommentUtil.showSingleToast(mContext, "请输入数量!");
                        } else if (type_data == null || businesstypeId(spinnerStr) == null) {
                            // No product type was loaded or picked, so the sale would have none.
                            CommentUtil.showSingleToast(mContext, "您没有任何服务项目,请联系管理员添加!");
                        } else {
                            // Every extra is a string; the type id is converted with toString, and
                            // tv_a and tv_b pass the unit labels shown next to the fields.
                            intent_add.putExtra("spinnerStr", spinnerStr);
                            intent_add.putExtra("businesstypeId", businesstypeId(spinnerStr).toString());
                            intent_add.putExtra("quantity", etAQuantity.getText().toString());
                            intent_add.putExtra("univalence", etBUnivalence.getText().toString());
                            intent_add.putExtra("extendedPrice", etCPrice.getText().toString());
                            intent_add.putExtra("tv_a", tv_a.getText().toString());
                            intent_add.putExtra("tv_b", tv_b.getText().toString());
                            startActivity(intent_add);
                        }
                    }
                }
            }
        });
    }

    /**
     * Null until the spinner reports its first selection; it then holds the selected product
     * type's name.
     */
    private String spinnerStr;


    /**
     * spinner框架
     */
    private void initSpinner() {
        data_list = new ArrayList<String>();
        getSpinnerData();
        // The adapter with the loaded names is set again in the response handler in
        // getSpinnerData.
        spinner.setAdapter(arr_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // position indexes data_list. data_list is built in the same order as type_data,
                // so a name lookup finds the selected type.
                spinnerStr = data_list.get(position);
                // Looks the type up by its name to get the unit labels and the unit price to show.
                ProductTypeResponse.DataBean bean = getBean(spinnerStr);
                if(!TextUtils.isEmpty(bean.getNumUnit())){
                    // A label is replaced only when the type gives a non-empty value; otherwise
                    // the previous label stays.
                    tv_a.setText(bean.getNumUnit());
                }
                if(!TextUtils.isEmpty(bean.getUnit())){
                    tv_b.setText(bean.getUnit());
                }
                if(!TextUtils.isEmpty(bean.getUnitPrice()+"")){
                    // The unit price watcher is attached only while the unit price field has
                    // focus, so this setText recomputes the other fields only in that case.
                    etBUnivalence.setText(bean.getUnitPrice() + "");
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取spinner下拉框信息
     */
    public void getSpinnerData(){
        Api.getDefault().getSpinnerType()
                .compose(RxSchedulers.<ProductTypeResponse>io_main())
                .subscribe(new RxSubscriber<ProductTypeResponse>(mContext,true) {
                    @Override
                    protected void _onNext(ProductTypeResponse productTypeResponse) {
                        // Names are appended in the same order as the types, so a spinner position
                        // and a name lookup both lead to the matching entry of type_data.
                        type_data = productTypeResponse.getData();
                        for (ProductTypeResponse.DataBean type : type_data) {
                            data_list.add(type.getProductType());
                        }
                        // 数据适配器
                        arr_adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_item, data_list);
                        // 设置加载样式
                        arr_adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                        // The spinner is handed the same name list that backs the new adapter.
                        spinner.setList(data_list);
                        spinner.setAdapter(arr_adapter);
                    }
                    // Errors are ignored, so type_data stays null and the add button shows the
                    // no-service-item toast.
                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    /**
     * Scans type_data in order and returns the id of the first type whose name equals productType,
     * or null when none matches. It needs type_data to be loaded first.
     */
    public Integer businesstypeId(String productType){
        for (int i=0;i<type_data.size();i++){
            if(type_data.get(i).getProductType().equals(productType)){
                return type_data.get(i).getId();
            }
        }
        return null;
    }
    /**
     * Uses the same scan as businesstypeId but returns the whole entry, or null when no name
     * matches.
     */
    public ProductTypeResponse.DataBean getBean(String productType){
        for (int i=0;i<type_data.size();i++){
            if(type_data.get(i).getProductType().equals(productType)){
                return type_data.get(i);
            }
        }
        return null;
    }

    /**
     * Attached only while the quantity field has focus. It fills the unit price or the total
     * according to which of those two were non-empty when focus arrived.
     */
    class MyTextWatcherQuantity implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips empty text and text starting with ".", such as a lone "." typed before any
            // digit.
            if(TextUtils.isEmpty(s) |s.toString().startsWith(".") ){
                return;
            }
            //避免输入0.00后当前判断方式为0和空或者只有一个0的时候不进行运算
            BigDecimal bigDecimal=new BigDecimal(s.toString());
            if(bigDecimal.compareTo(BigDecimal.ZERO)==0){
                return;
            }
            //单价和乘积
            // When all three were filled, the total is kept and the unit price is recomputed.
            // Example: quantity 4, total 10 gives unit price 2.5.
            if (!TextUtils.isEmpty(univalenceText)  & !TextUtils.isEmpty(priceText)){

                Double quantity= new Double(s.toString());
                Double price= new Double(etCPrice.getText().toString());
                Double univalence= price/quantity;
                etBUnivalence.setText(getString(univalence));
            }
            // Only unit price was filled: the total is recomputed from it. Example: quantity 3,
            // unit price 2.5 gives total 7.5.
            if (!TextUtils.isEmpty(univalenceText)  & TextUtils.isEmpty(priceText)){

                    Double quantity= new Double(s.toString());
                    Double univalence= new Double(etBUnivalence.getText().toString());
                    Double price= quantity*univalence;
                    etCPrice.setText(getString(price));
            }
            // Only the total was filled: unit price = total / quantity. Example: total 10,
            // quantity 3 gives "3.33".
            if (TextUtils.isEmpty(univalenceText)  & !TextUtils.isEmpty(priceText)) {
                Double quantity= new Double(s.toString());
                Double price= new Double(etCPrice.getText().toString());
                Double univalence= price/quantity;
                etBUnivalence.setText(getString(univalence));

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Attached only while the unit price field has focus; s is the divisor whenever the quantity
     * is derived.
     */
    class MyTextWatcherUnivalence implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s) |s.toString().startsWith(".") ){
                return;
            }
            //避免输入0.00后当前判断方式为0和空或者只有一个0的时候不进行运算
            BigDecimal bigDecimal=new BigDecimal(s.toString());
            if(bigDecimal.compareTo(BigDecimal.ZERO)==0){
                return;
            }

            // Both other fields were filled: the total is kept and the quantity is recomputed.
            // Example: total 10, unit price 2.5 gives quantity "4.0".
            if (!TextUtils.isEmpty(quantityText)) {

                if (!TextUtils.isEmpty(priceText)){


                    Double univalence= new Double(s.toString());
                    Double price= new Double(etCPrice.getText().toString());
                    Double quantity= price/univalence;
                    etAQuantity.setText(getStringA(quantity));
                }
            }
            // Only quantity was filled: total = quantity × unit price. Example: quantity 4, unit
            // price 2.5 gives "10.0".
            if (!TextUtils.isEmpty(quantityText)) {
                if (TextUtils.isEmpty(priceText)){
                    Double quantity= new Double(etAQuantity.getText().toString());
                    Double univalence= new Double(s.toString());
                    Double price= quantity*univalence;
                    etCPrice.setText(getString(price));
                }
            }
            // Only the total was filled: quantity = total / unit price.
            if (TextUtils.isEmpty(quantityText)  ) {
                if(!TextUtils.isEmpty(priceText) ) {
                    Double univalence = new Double(s.toString());
                    Double price = new Double(etCPrice.getText().toString());
                    Double quantity = price / univalence;
                    etAQuantity.setText(getStringA(quantity));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Attached only while the total field has focus; a typed total always leads to the quantity or
     * the unit price being derived.
     */
    class MyTextWatcherPrice implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s) |s.toString().startsWith(".") ){
                return;
            }
            //避免输入0.00后当前判断方式为0和空或者只有一个0的时候不进行运算
            BigDecimal bigDecimal=new BigDecimal(s.toString());
            if(bigDecimal.compareTo(BigDecimal.ZERO)==0){
                return;
            }

            // Both other fields were filled: unit price is kept and the quantity is recomputed.
            // Example: total 12, unit price 3 gives quantity "4.0".
            if (!TextUtils.isEmpty(quantityText)) {
                if (!TextUtils.isEmpty(univalenceText)) {
                    Double univalence= new Double(etBUnivalence.getText().toString());
                    Double price= new Double(s.toString());
                    // The unit price text can read as zero (for example "0"), and this return
                    // skips the division.
                    if (univalence == 0) {
                        return;
                    }
                    Double quantity = price / univalence;
                    etAQuantity.setText(getStringA(quantity));
                }
            }
            // Only quantity was filled: unit price = total / quantity, skipped when the quantity
            // reads as zero.
            if (!TextUtils.isEmpty(quantityText)) {
                if (TextUtils.isEmpty(univalenceText)) {

                    Double quantity = new Double(etAQuantity.getText().toString());
                    Double price = new Double(s.toString());
                    if (quantity == 0) {
                        return;
                    }
                    Double univalence = price / quantity;
                    etBUnivalence.setText(getString(univalence));
                }
            }
            // Only unit price was filled: quantity = total / unit price, with the same zero guard
            // as above.
            if (TextUtils.isEmpty(quantityText)  ) {
                if(!TextUtils.isEmpty(univalenceText) ) {
                    Double univalence = new Double(etBUnivalence.getText().toString());
                    Double price = new Double(s.toString());
                    if (univalence == 0) {
                        return;
                    }
                    Double quantity = price / univalence;
                    etAQuantity.setText(getStringA(quantity));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    //四舍五入保留两位小数
    private String getString(double d){
        // Converting back through double drops trailing zeros. Example: 10 / 3 becomes "3.33", and
        // 2.50 becomes "2.5".
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
    }
    /**
     * Same rounding as getString, used wherever a quantity is written. Example: 7.5 / 2.5 gives
     * "3.0".
     */
    private String getStringA(double d){
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
    }
}
